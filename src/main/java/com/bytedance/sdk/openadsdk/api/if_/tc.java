/*
 * Turns each download status callback into a keyed event for a bridged listener: 223600 idle,
 * 223601 start, 223602 active, 223603 paused, 223604 failed, 223605 installed and 223606 finished.
 * Status events carry the short info wrapped in j under 223607, and active and paused also carry
 * the percent under 223608. A payload is built only when the inherited if__5() returns false.
 * Otherwise the same key is sent through if__3 with a null result, so the event still goes out,
 * just without data.
 */
package com.bytedance.sdk.openadsdk.api.if_;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import bridgeutil.ResultBuilder;
import bridgeutil.ValueSetBuilder;

// Forwards download status changes to a bridged EventListener.
public class tc extends com.bytedance.sdk.openadsdk.api.x_2 implements DownloadStatusChangeListener {
   public tc(EventListener listener) {
      this.if__3 = listener;
   }

   @Override
   public void onDownloadActive(DownloadShortInfo info, int percent) {
      Result result = null;
      // When if__5() is true, the payload is skipped, but the event key is still sent with a null
      // result.
      if (!this.if__5()) {
         ResultBuilder resultBuilder = ResultBuilder.create();
         ValueSetBuilder valuesBuilder = ValueSetBuilder.create();
         // Wrapped in j so the listener reads the info through j's keys; j tolerates a null info.
         valuesBuilder.putObject(223607, new j(info));
         // The percent travels as a separate int, for example 42 under key 223608 next to the
         // wrapped info.
         valuesBuilder.putInt(223608, percent);
         resultBuilder.setValues(valuesBuilder.build());
         result = resultBuilder.build();
      }

      this.if__3(223602, result);
   }

   @Override
   public void onDownloadFailed(DownloadShortInfo info) {
      Result result = null;
      if (!this.if__5()) {
         ResultBuilder resultBuilder = ResultBuilder.create();
         ValueSetBuilder valuesBuilder = ValueSetBuilder.create();
         valuesBuilder.putObject(223607, new j(info));
         resultBuilder.setValues(valuesBuilder.build());
         result = resultBuilder.build();
      }

      this.if__3(223604, result);
   }

   @Override
   public void onDownloadFinished(DownloadShortInfo info) {
      Result result = null;
      if (!this.if__5()) {
         ResultBuilder resultBuilder = ResultBuilder.create();
         ValueSetBuilder valuesBuilder = ValueSetBuilder.create();
         valuesBuilder.putObject(223607, new j(info));
         resultBuilder.setValues(valuesBuilder.build());
         result = resultBuilder.build();
      }

      this.if__3(223606, result);
   }

   @Override
   public void onDownloadPaused(DownloadShortInfo info, int percent) {
      Result result = null;
      if (!this.if__5()) {
         ResultBuilder resultBuilder = ResultBuilder.create();
         ValueSetBuilder valuesBuilder = ValueSetBuilder.create();
         valuesBuilder.putObject(223607, new j(info));
         valuesBuilder.putInt(223608, percent);
         resultBuilder.setValues(valuesBuilder.build());
         result = resultBuilder.build();
      }

      this.if__3(223603, result);
   }

   @Override
   public void onDownloadStart(@NonNull DownloadModel model, @Nullable DownloadController controller) {
      Result result = null;
      if (!this.if__5()) {
         ResultBuilder resultBuilder = ResultBuilder.create();
         ValueSetBuilder valuesBuilder = ValueSetBuilder.create();
         valuesBuilder.putObject(223201, new z_2(model));
         valuesBuilder.putObject(223203, new if_(controller));
         resultBuilder.setValues(valuesBuilder.build());
         result = resultBuilder.build();
      }

      this.if__3(223601, result);
   }

   @Override
   public void onIdle() {
      // Idle has no arguments, so it goes through if__4 with only the key and no payload.
      this.if__4(223600);
   }

   @Override
   public void onInstalled(DownloadShortInfo info) {
      Result result = null;
      if (!this.if__5()) {
         ResultBuilder resultBuilder = ResultBuilder.create();
         ValueSetBuilder valuesBuilder = ValueSetBuilder.create();
         valuesBuilder.putObject(223607, new j(info));
         resultBuilder.setValues(valuesBuilder.build());
         result = resultBuilder.build();
      }

      this.if__3(223605, result);
   }
}
