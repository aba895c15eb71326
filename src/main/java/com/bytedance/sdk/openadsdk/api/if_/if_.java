/*
 * Wraps a download controller so its settings can be read as one keyed ValueSet and four of them
 * can be changed by keyed calls. Every getter and setter checks the wrapped controller first. A
 * null controller therefore reads as 0, false or null, and writes to it are dropped instead of
 * throwing. values() reads the current settings afresh on each call, and call() routes a key to
 * one setter through the same field. A write made through call() therefore shows up in the next
 * values() snapshot.
 */
package com.bytedance.sdk.openadsdk.api.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import bridgeutil.ValueSetBuilder;

import org.json.JSONObject;

// Exposes a DownloadController through the Bridge key/value protocol.
public class if_ implements Bridge {
   /**
    * May be null: it is set in the constructor, and every method below guards on it before
    * touching the controller.
    */
   public DownloadController if__3;

   public if_(DownloadController controller) {
      this.if__3 = controller;
   }

   public int b() {
      return this.if__3 != null ? this.if__3.getInterceptFlag() : 0;
   }

   public boolean bw() {
      return this.if__3 != null ? this.if__3.enableAH() : false;
   }

   @Override
   public <T> T call(int key, ValueSet set, Class<T> type) {
      switch(key) {
      case 223311:
         if (set != null) {
            this.if__4(set.objectValue(223320, Integer.class).intValue());
         }
         break;
      case 223312:
         if (set != null) {
            // The int argument picks the x(int) overload, which sets the link mode, not the
            // download mode that x() returns.
            this.x(set.objectValue(223321, Integer.class).intValue());
         }

         return null;
      case 223313:
         if (set != null) {
            this.if__5(set.objectValue(223322, Boolean.class).booleanValue());
         }

         return null;
      case 223317:
         if (set != null) {
            // The boolean argument picks the x(boolean) overload, which sets the new-activity
            // flag.
            this.x(set.objectValue(223323, Boolean.class).booleanValue());
         }
      }

      return null;
   }

   public boolean hz() {
      return this.if__3 != null ? this.if__3.enableShowComplianceDialog() : false;
   }

   /**
    * Shares its name with the field but returns the controller's link mode, which values() puts
    * under key 223300.
    */
   public int if__3() {
      return this.if__3 != null ? this.if__3.getLinkMode() : 0;
   }

   public boolean j() {
      return this.if__3 != null ? this.if__3.isAddToDownloadManage() : false;
   }

   public boolean k() {
      return this.if__3 != null ? this.if__3.shouldUseNewWebView() : false;
   }

   public boolean la() {
      return this.if__3 != null ? this.if__3.enableAM() : false;
   }

   public int r() {
      return this.if__3 != null ? this.if__3.getDowloadChunkCount() : 0;
   }

   public Object sl() {
      return this.if__3 != null ? this.if__3.getExtraObject() : null;
   }

   public boolean tc() {
      return this.if__3 != null ? this.if__3.isEnableMultipleDownload() : false;
   }

   public boolean un() {
      return this.if__3 != null ? this.if__3.enableNewActivity() : false;
   }

   @Override
   public ValueSet values() {
      ValueSetBuilder builder = ValueSetBuilder.create();
      builder.putInt(223300, this.if__3());
      builder.putInt(223301, this.x());
      builder.putBoolean(223302, this.z());
      builder.putBoolean(223303, this.j());
      builder.putBoolean(223304, this.tc());
      builder.putInt(223305, this.r());
      builder.putObject(223306, this.w());
      builder.putBoolean(223307, this.k());
      builder.putInt(223308, this.b());
      builder.putObject(223309, this.vf());
      builder.putObject(2233010, this.sl());
      builder.putObject(223309, this.vf());
      builder.putBoolean(223314, this.hz());
      builder.putBoolean(223315, this.xq());
      builder.putBoolean(223316, this.un());
      builder.putBoolean(223318, this.bw());
      builder.putBoolean(223319, this.la());
      return builder.build();
   }

   public JSONObject vf() {
      return this.if__3 != null ? this.if__3.getExtraJson() : null;
   }

   public Object w() {
      return this.if__3 != null ? this.if__3.getExtraClickOperation() : null;
   }

   /**
    * Returns the download mode. The x(int) and x(boolean) overloads below set other settings, not
    * this one.
    */
   public int x() {
      return this.if__3 != null ? this.if__3.getDownloadMode() : 0;
   }

   public boolean xq() {
      return this.if__3 != null ? this.if__3.isAutoDownloadOnCardShow() : false;
   }

   public boolean z() {
      return this.if__3 != null ? this.if__3.isEnableBackDialog() : false;
   }

   /**
    * Reached through call key 223311. The mode is written straight to the controller and is not
    * cached here.
    */
   public void if__4(int mode) {
      if (this.if__3 != null) {
         this.if__3.setDownloadMode(mode);
      }

   }

   public void x(int mode) {
      if (this.if__3 != null) {
         this.if__3.setLinkMode(mode);
      }

   }

   public void if__5(boolean enable) {
      if (this.if__3 != null) {
         this.if__3.setEnableShowComplianceDialog(enable);
      }

   }

   public void x(boolean enable) {
      if (this.if__3 != null) {
         this.if__3.setEnableNewActivity(enable);
      }

   }
}
