package com.tordatec.gg;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.NativeAdWrapper;

/**
 * The native ads the app holds, for the list rows and the exit dialog. The first one is shown; when
 * none is held, one is loaded. onAppExit drops the ad that the exit dialog has shown.
 */
public class GlobalAd {

    public static final Companion Companion = new Companion();
    private static final GlobalAd INSTANCE = new GlobalAd();

    private final List<NativeAdWrapper> mNativeAds = new CopyOnWriteArrayList<>();

    public static final class Companion {
        public GlobalAd getInstance() {
            return INSTANCE;
        }
    }

    public void setNativeAds(List<NativeAdWrapper> ads) {
        mNativeAds.clear();
        mNativeAds.addAll(ads);
    }

    public NativeAdWrapper getNativeAdWrapper() {
        if (mNativeAds.isEmpty()) {
            mNativeAds.add(new NativeAdWrapper(new TTNativeAd(ApplicationLike_citygreendao.getApplicationLike())));
        }
        return mNativeAds.get(0);
    }

    public void onAppExit() {
        if (!mNativeAds.isEmpty()) mNativeAds.remove(0);
    }
}
