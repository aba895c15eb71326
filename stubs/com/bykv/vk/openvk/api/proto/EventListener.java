package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK's event listener: gets each event's key and result. */
public interface EventListener {
    void onEvent(int key, Result result);
}
