package com.bytedance.sdk.openadsdk.api;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;

/** Stand-in for the ad SDK's base of bridged listeners: forwards events to the EventListener in if__3. */
public abstract class x_2 {
    public EventListener if__3;

    /** Sends the event with its result; nothing is sent without a listener. */
    public void if__3(int key, Result result) {
        if (if__3 != null) if__3.onEvent(key, result);
    }

    public void if__4(int key) {
        if__3(key, null);
    }

    /** True when no listener waits, so callers need not build a result. */
    public boolean if__5() {
        return if__3 == null;
    }
}
