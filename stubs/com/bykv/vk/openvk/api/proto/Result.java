package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK's event result: the values an event carries. */
public interface Result {
    ValueSet values();
}
