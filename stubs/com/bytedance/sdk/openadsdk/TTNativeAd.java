package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the ad SDK's native ad: a "loaded" ad whose view is a plain placeholder, made on first use. */
public class TTNativeAd {
    private final Context context;
    private View adView;

    public TTNativeAd(Context context) {
        this.context = context;
    }

    public View getAdView() {
        if (adView == null) {
            TextView view = new TextView(context);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(0xFFFFD54F);
            view.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
            adView = view;
        }
        return adView;
    }
}
