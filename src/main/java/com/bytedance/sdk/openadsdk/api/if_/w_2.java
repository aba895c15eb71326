/*
 * Turns each item click into event 223200 for a bridged listener. It packs the download model as
 * z_2 under 223201, the event config as x_2 under 223202 and the controller as if_ under 223203.
 * The model and controller keys match those in tc's start event.
 */
package com.bytedance.sdk.openadsdk.api.if_;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import bridgeutil.ResultBuilder;
import bridgeutil.ValueSetBuilder;

// Forwards item clicks with their download model, event config and controller to a bridged EventListener.
public class w_2 extends com.bytedance.sdk.openadsdk.api.x_2 implements OnItemClickListener {
   public w_2(EventListener listener) {
      this.if__3 = listener;
   }

   @Override
   public void onItemClick(DownloadModel model, DownloadEventConfig config, DownloadController controller) {
      Result result = null;
      // When if__5() is true, no wrappers are built and the event is sent with a null result.
      if (!this.if__5()) {
         ResultBuilder resultBuilder = ResultBuilder.create();
         ValueSetBuilder valuesBuilder = ValueSetBuilder.create();
         valuesBuilder.putObject(223201, new z_2(model));
         valuesBuilder.putObject(223202, new x_2(config));
         valuesBuilder.putObject(223203, new if_(controller));
         resultBuilder.setValues(valuesBuilder.build());
         result = resultBuilder.build();
      }

      this.if__3(223200, result);
   }
}
