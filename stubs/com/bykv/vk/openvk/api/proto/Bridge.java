package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK's key/value bridge: values() gives a snapshot, call(key, ...) acts on a key. */
public interface Bridge {
    <T> T call(int key, ValueSet set, Class<T> type);

    ValueSet values();
}
