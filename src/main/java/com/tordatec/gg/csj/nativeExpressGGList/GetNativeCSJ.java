/*
 * Builds mAdCount native ads when its Observable is subscribed. Unless the bound lifecycle is
 * already destroyed, it replaces GlobalAd's list with them. Each getInstance call gives a fresh
 * loader, so bindLifecycle and setAdCount must be called on that same instance before subscribing.
 */
package com.tordatec.gg.csj.nativeExpressGGList;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.tordatec.gg.GlobalAd;

import java.util.ArrayList;
import java.util.List;

import ad.NativeAdWrapper;
import io.reactivex.Observable;

/** Loads native ads from the ad SDK into GlobalAd; nothing is stored once the bound lifecycle has ended. */
public class GetNativeCSJ {

    private final Activity mActivity;
    private Lifecycle mLifecycle;
    private int mAdCount = 1;

    private GetNativeCSJ(Activity activity) {
        mActivity = activity;
    }

    public static GetNativeCSJ getInstance(Activity activity) {
        return new GetNativeCSJ(activity);
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        mLifecycle = lifecycle;
    }

    public void setAdCount(int count) {
        mAdCount = count;
    }

    public Observable<List<NativeAdWrapper>> loadAds() {
        // fromCallable is lazy and sets no scheduler, so the ads are made on the subscribing
        // thread.
        return Observable.fromCallable(() -> {
            List<NativeAdWrapper> ads = new ArrayList<>();
            for (int i = 0; i < mAdCount; i++) {
                ads.add(new NativeAdWrapper(new TTNativeAd(mActivity.getApplicationContext())));
            }
            // A loader with no bound lifecycle always stores. A count of 0 stores an empty list,
            // which clears GlobalAd.
            if (mLifecycle == null || mLifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                GlobalAd.Companion.getInstance().setNativeAds(ads);
            }
            return ads;
        });
    }
}
