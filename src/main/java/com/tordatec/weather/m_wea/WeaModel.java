/*
 * Fetches and parses a city's weather off the main thread and hands the result to the listener on
 * the main thread. load does the blocking work and can also be called directly from a background
 * thread.
 */
package com.tordatec.weather.m_wea;

import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;
import com.tordatec.haotq.util.Util;
import com.tordatec.weather.api_bean.bean.WeaJsonBean;

import java.net.URLEncoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The weather server's answer for a city (GET weather/CITY), read on the io scheduler and given on the main thread. */
public class WeaModel implements IWeaModel {

    @Override
    public void getData(String city, OnLinstener<WeaJsonBean> listener) {
        Observable.fromCallable(() -> load(city))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, Throwable::printStackTrace);
    }

    public WeaJsonBean load(String city) throws Exception {
        String server = Util.getServerUrl(ApplicationLike_citygreendao.getApplicationLike());
        // The city is URL-encoded as UTF-8. A failed request or malformed JSON throws from load
        // and is only printed, so the listener is never called.
        return WeaJsonBean.parse(Util.httpGet(server + "weather/" + URLEncoder.encode(city, "UTF-8")));
    }
}
