package com.bytedance.sdk.openadsdk.api.if_;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.ss.android.download.api.config.IDownloadButtonClickListener;

import bridgeutil.ResultBuilder;
import bridgeutil.ValueSetBuilder;

// Forwards download button compliance callbacks to a bridged EventListener.
public class r extends com.bytedance.sdk.openadsdk.api.x_2 implements IDownloadButtonClickListener {
   public r(EventListener listener) {
      this.if__3 = listener;
   }

   @Override
   public void handleComplianceDialog(boolean show) {
      Result result = null;
      if (!this.if__5()) {
         ResultBuilder resultBuilder = ResultBuilder.create();
         ValueSetBuilder valuesBuilder = ValueSetBuilder.create();
         valuesBuilder.putBoolean(223101, show);
         resultBuilder.setValues(valuesBuilder.build());
         result = resultBuilder.build();
      }

      this.if__3(223100, result);
   }

   @Override
   public void handleMarketFailedComplianceDialog() {
      this.if__4(223110);
   }
}
