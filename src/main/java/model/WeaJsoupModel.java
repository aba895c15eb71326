package model;

import java.util.List;

/** Gets a city's hourly forecast, a list of weather.HourWeather; the callback hears only of success. */
public interface WeaJsoupModel {

    <T extends List> void requestWeaData(String city, Callback<T> callback);

    interface Callback<T> {
        void onSuccess(T t);
    }
}
