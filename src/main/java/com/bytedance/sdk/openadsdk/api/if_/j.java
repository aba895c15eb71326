/*
 * Wraps a download's short info so its id, status, byte counts, file name, failure status and wifi
 * flag can be read as one keyed ValueSet. A missing info object reads as -1 for the id, status and
 * byte counts, 0 for the failure status, an empty string for the name and false for wifi.
 */
package com.bytedance.sdk.openadsdk.api.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.model.DownloadShortInfo;

import bridgeutil.ValueSetBuilder;

// Exposes a DownloadShortInfo through the Bridge key/value protocol.
public class j implements Bridge {
   public DownloadShortInfo if__3;

   public j(DownloadShortInfo info) {
      this.if__3 = info;
   }

   @Override
   public <T> T call(int key, ValueSet set, Class<T> type) {
      // Key 223700 compares the wrapped info with the object stored under 223709 and returns the
      // answer as a Boolean. Key 223701 computes the hash but discards it, so it and any other key
      // return null.
      switch(key) {
      case 223700:
         return (T) Boolean.valueOf(this.equals(set.objectValue(223709, Object.class)));
      case 223701:
         this.hashCode();
         return null;
      default:
         return null;
      }
   }

   @Override
   public boolean equals(Object other) {
      // Compares the wrapped info, not this wrapper, with the given object; with no info, nothing
      // is equal.
      return this.if__3 != null ? this.if__3.equals(other) : false;
   }

   @Override
   public int hashCode() {
      return this.if__3 != null ? this.if__3.hashCode() : 0;
   }

   public long if__3() {
      return this.if__3 != null ? this.if__3.id : (long)-1;
   }

   public long j() {
      return this.if__3 != null ? this.if__3.currentBytes : (long)-1;
   }

   public int r() {
      return this.if__3 != null ? this.if__3.failStatus : 0;
   }

   public String tc() {
      return this.if__3 != null ? this.if__3.fileName : "";
   }

   @Override
   public ValueSet values() {
      ValueSetBuilder builder = ValueSetBuilder.create();
      builder.putLong(223702, this.if__3());
      builder.putInt(223703, this.x());
      builder.putLong(223704, this.z());
      builder.putLong(223705, this.j());
      builder.putString(223706, this.tc());
      builder.putInt(223707, this.r());
      builder.putBoolean(223708, this.w());
      return builder.build();
   }

   public boolean w() {
      return this.if__3 != null ? this.if__3.onlyWifi : false;
   }

   public int x() {
      return this.if__3 != null ? this.if__3.status : -1;
   }

   public long z() {
      return this.if__3 != null ? this.if__3.totalBytes : (long)-1;
   }
}
