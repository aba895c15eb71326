/*
 * Fetches a city's hourly forecast page, pulls the hour3data object out of its scripts and turns
 * each line of the 1d list into an HourWeather on the io scheduler. The list reaches the callback
 * on the main thread, and any failure is only printed.
 */
package model;

import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;
import com.tordatec.haotq.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import weather.HourWeather;

/**
 * Reads the city's hourly page (GET weather/CITY/hour) with jsoup: a script there sets hour3data, whose
 * "1d" list holds one "time,image,wea,temp,fx,fl,type" line per hour.
 */
public class WeaJsoupModelImpl implements WeaJsoupModel {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends List> void requestWeaData(String city, Callback<T> callback) {
        Observable.fromCallable(() -> load(city))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hours -> callback.onSuccess((T) hours), Throwable::printStackTrace);
    }

    public ArrayList<HourWeather> load(String city) throws Exception {
        String server = Util.getServerUrl(ApplicationLike_citygreendao.getApplicationLike());
        ArrayList<HourWeather> hours = new ArrayList<>();
        // Every script that holds hour3data adds its hours to the same list; a page with none
        // gives an empty list.
        for (Element script : Jsoup.connect(server + "weather/" + URLEncoder.encode(city, "UTF-8") + "/hour").get().select("script")) {
            String code = script.data();
            int at = code.indexOf("hour3data");
            if (at < 0) continue;
            // The JSON is taken as the trimmed text after the first '=' that follows hour3data.
            JSONArray lines = new JSONObject(code.substring(code.indexOf('=', at) + 1).trim()).getJSONArray("1d");
            for (int i = 0; i < lines.length(); i++) {
                // Each line splits on commas into seven fields, in the order time, image, wea,
                // temp, fx, fl, type.
                String[] f = lines.getString(i).split(",");
                hours.add(new HourWeather(f[0], f[1], f[2], f[3], f[4], f[5], f[6]));
            }
        }
        return hours;
    }
}
