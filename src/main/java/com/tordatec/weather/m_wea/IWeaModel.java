package com.tordatec.weather.m_wea;

import com.tordatec.weather.api_bean.bean.WeaJsonBean;

/** Gets a city's weather; the listener hears only of success. */
public interface IWeaModel {

    void getData(String city, OnLinstener<WeaJsonBean> listener);

    interface OnLinstener<T> {
        void onSuccess(T t);
    }
}
