package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK's set of values under int keys. */
public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);
}
