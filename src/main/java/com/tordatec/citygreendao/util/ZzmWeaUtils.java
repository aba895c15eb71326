package com.tordatec.citygreendao.util;

/** The city whose weather the screens show now. */
public class ZzmWeaUtils {
    private static String sCurCityName;

    public static String getCurCityName() {
        return sCurCityName;
    }

    public static void setCurCityName(String cityName) {
        sCurCityName = cityName;
    }
}
