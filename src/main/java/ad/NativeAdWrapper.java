package ad;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/** One loaded native ad, as the app holds it. */
public class NativeAdWrapper {
    private final TTNativeAd ad;

    public NativeAdWrapper(TTNativeAd ad) {
        this.ad = ad;
    }

    public TTNativeAd getAd() {
        return ad;
    }
}
