package com.bytedance.sdk.openadsdk.api.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;

import bridgeutil.ValueSetBuilder;

/** Stand-in for the ad SDK's bridge over a DownloadModel; the model has no member that this app reads. */
public class z_2 implements Bridge {
    public DownloadModel if__3;

    public z_2(DownloadModel model) {
        this.if__3 = model;
    }

    @Override
    public <T> T call(int key, ValueSet set, Class<T> type) {
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.create().build();
    }
}
