/*
 * Maps one city's weather into the detail screen's list entities and turns a temperature into
 * digit ids. It also picks an icon from a weather text by the first keyword that text contains.
 */
package com.tordatec.haotq.main;

import com.tordatec.feicztq.R;
import com.tordatec.feicztq.adapter.entity.WeaTimeEntity;
import com.tordatec.haotq.main.adapter.entity.BlankLineEntity;
import com.tordatec.haotq.main.adapter.entity.TitleLineEntity;
import com.tordatec.haotq.main.adapter.entity.Wea0Entity;
import com.tordatec.haotq.main.adapter.entity.Wea1Entity;
import com.tordatec.haotq.main.adapter.entity.Wea2Entity;
import com.tordatec.haotq.main.adapter.entity.Wea3Entity;
import com.tordatec.haotq.main.adapter.entity.Wea5Entity;
import com.tordatec.weather.api_bean.bean.WeaJsonBean;

import java.util.ArrayList;
import java.util.List;

import o5.b;

/** Turns a city's weather into the detail screen's entities. */
public class WeaEntityUtils_Json {

    /**
     * [0] today's heading, [1] today's weather, [2] a Wea2Entity, then the list rows (the hourly title,
     * the daily title and strip, the coming days' cards, a blank line), and a closing blank line.
     */
    public static List<b> getCurWeaList(WeaJsonBean bean) {
        // forecast must hold at least one day, with today first; an empty list throws here.
        WeaJsonBean.Forecast today = bean.forecast.get(0);
        List<b> list = new ArrayList<>();
        list.add(new Wea0Entity(bean.city, bean.updateTime + " 发布"));
        list.add(new Wea1Entity(getTempDigits(bean.wendu), today.type, today.night,
                R.drawable.ic_humidity, "湿度 " + bean.shidu, "空气 " + bean.quality,
                R.drawable.ic_wind, today.fx + " " + today.fl));
        list.add(new Wea2Entity());
        list.add(new TitleLineEntity("逐小时预报"));
        list.add(new TitleLineEntity("多日预报"));
        List<b> days = new ArrayList<>();
        for (WeaJsonBean.Forecast day : bean.forecast) {
            // substring(5) keeps what follows the first five characters of ymd. Each day's high is
            // the strip's temperature.
            days.add(new WeaTimeEntity(day.ymd.substring(5), "", day.type, day.high, day.fx, day.fl, day.type));
        }
        list.add(new Wea5Entity(days));
        list.add(new TitleLineEntity("未来天气"));
        // Skips today, so a one-day forecast gives no cards. Each card passes the night icon
        // twice, around the day icon.
        for (WeaJsonBean.Forecast day : bean.forecast.subList(1, bean.forecast.size())) {
            list.add(new Wea3Entity(day.week, getWeaIcon(day.night), getWeaIcon(day.type), getWeaIcon(day.night),
                    day.type, day.high, day.low));
        }
        list.add(new BlankLineEntity(""));
        list.add(new BlankLineEntity(""));
        return list;
    }

    /** The temperature's characters as digit ids from the left: 0-9, 10 for "-", -1 where there is none ("-12" gives 10, 1, 2). */
    public static int[] getTempDigits(String temp) {
        int[] digits = {-1, -1, -1};
        // Only the first three characters are read: "25" gives 2, 5, -1, and an empty string
        // leaves all three as -1.
        for (int i = 0; i < Math.min(3, temp.length()); i++) {
            digits[i] = temp.charAt(i) == '-' ? 10 : temp.charAt(i) - '0';
        }
        return digits;
    }

    public static int getWeaIcon(String type) {
        // The first match wins, so the order decides mixed texts. "雨夹雪" gives rain, and "多云转晴"
        // gives cloud, since 多云 is tested before 晴.
        if (type.contains("雨")) return R.drawable.rain;
        if (type.contains("雪")) return R.drawable.snow;
        if (type.contains("雾") || type.contains("霾")) return R.drawable.wu;
        if (type.contains("沙") || type.contains("尘")) return R.drawable.sha;
        if (type.contains("多云")) return R.drawable.cloud;
        if (type.contains("阴")) return R.drawable.yin;
        if (type.contains("晴")) return R.drawable.sun;
        // Reached by any text that contains none of the keywords above.
        return R.drawable.other;
    }
}
