package com.tordatec.weather.api_bean.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A city's weather as the weather server gives it: now, and one Forecast per day from today on. */
public class WeaJsonBean {
    public String city, updateTime, wendu, shidu, quality;
    public List<Forecast> forecast = new ArrayList<>();

    /** One day: its date and weekday, high and low ("15℃"), wind, and its day and night weather. */
    public static class Forecast {
        public String ymd, week, high, low, fx, fl, type, night;
    }

    public static WeaJsonBean parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject data = root.getJSONObject("data");
        WeaJsonBean bean = new WeaJsonBean();
        bean.city = root.getJSONObject("cityInfo").getString("city");
        bean.updateTime = root.getJSONObject("cityInfo").optString("updateTime");
        bean.wendu = data.getString("wendu");
        bean.shidu = data.optString("shidu");
        bean.quality = data.optString("quality");
        JSONArray days = data.getJSONArray("forecast");
        for (int i = 0; i < days.length(); i++) {
            JSONObject day = days.getJSONObject(i);
            Forecast forecast = new Forecast();
            forecast.ymd = day.getString("ymd");
            forecast.week = day.optString("week");
            forecast.high = day.getString("high");
            forecast.low = day.getString("low");
            forecast.fx = day.optString("fx");
            forecast.fl = day.optString("fl");
            forecast.type = day.getString("type");
            forecast.night = day.getString("night");
            bean.forecast.add(forecast);
        }
        return bean;
    }
}
