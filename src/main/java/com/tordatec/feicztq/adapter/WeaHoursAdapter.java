/*
 * Binds the cells of the hourly strip, each showing weather text, a formatted hour and one segment
 * of a temperature curve. setNewData_zzm turns every item's temperature text into an integer list,
 * dataWea, and records its minimum and maximum. _handleWeaTime uses the cell's layout position to
 * pick the current value and its neighbours from that list. Because dataWea and the items share
 * positions, setNewData_zzm is called after each new item list to keep them aligned.
 */
package com.tordatec.feicztq.adapter;

import com.tordatec.feicztq.R;
import com.tordatec.feicztq.adapter.entity.WeaTimeEntity;
import com.tordatec.feicztq.view.MultiHourWeaView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m5.a;
import m5.c;

import o5.b;

public class WeaHoursAdapter extends a<b, c> {

    public static final String TAG = "WeaHoursAdapter";
    /**
     * Range of the current temperatures, handed to every cell so that all segments share one
     * vertical scale.
     */
    public int minValue, maxValue;
    public List<Integer> dataWea;

    public WeaHoursAdapter(List<b> data) {
        super(data);

        addItemType(9, R.layout.wea_time);
    }

    private void _handleWeaTime(c holder, WeaTimeEntity weaTimeEntity) {
        if (!weaTimeEntity.getReady()) {
            return;
        }

        holder.d(R.id.hour_wea, weaTimeEntity.getWea());
        holder.d(R.id.hour_time, getTime(weaTimeEntity.getTime()));

        if (dataWea == null) {
            return;
        }

        MultiHourWeaView hour_temp_view = holder.itemView.findViewById(R.id.hour_temp_view);
        hour_temp_view.setMinValue(minValue);
        hour_temp_view.setMaxValue(maxValue);
        // Neighbour values let a cell draw line halves toward the adjacent cells. With five
        // values, index 0 gets only a right line and index 4 only a left line.
        int index = holder.getLayoutPosition();
        hour_temp_view.setIndex(index);
        if (index == 0) {
            hour_temp_view.setDrawLeftLine(false);
        } else {
            hour_temp_view.setDrawLeftLine(true);
            hour_temp_view.setLastValue(dataWea.get(index - 1));
        }
        if (index == (dataWea.size() - 1)) {
            hour_temp_view.setDrawRightLine(false);
        } else {
            hour_temp_view.setDrawRightLine(true);
            hour_temp_view.setNextValue(dataWea.get(index + 1));
        }
        hour_temp_view.setCurrentValue(dataWea.get(index));

    }

    public static int getTemp(String str) {
        // 15摄氏度 -> 15
        // -15摄氏度 -> -15
        int income = 0;
        // The length decides how many leading characters hold the number, leaving one trailing
        // character. A string with a minus sign and length 4 parses its first three characters,
        // for example -15, while one without a minus sign and length 2 parses only its first
        // digit.
        if (str.contains("-")) {
            if (str.length() == 4) { // -15摄氏度
                income = Integer.parseInt(str.substring(0, 3));
            } else { // -5摄氏度
                income = Integer.parseInt(str.substring(0, 2));
            }
        } else {
            if (str.length() == 3) { // 15摄氏度
                income = Integer.parseInt(str.substring(0, 2));
            } else { // 5摄氏度
                income = Integer.parseInt(str.substring(0, 1));
            }
        }

        return income;
    }

    public static String getTime(String str) {
        // A six-character value becomes the characters at positions 3 and 4 plus ":00", so a value
        // with "08" there becomes "08:00". Any other length is returned unchanged.
        if (str.length() == 6) {
            str = str.substring(3, 5) + ":00";
        }

        return str;
    }

    public void setNewData_zzm() {
        List<b> dataWeaTime = getData();

        // With no items dataWea is left as it was; while it is still null, rows draw no curve.
        // The guard also keeps Collections.max from seeing an empty list.
        if (dataWeaTime.isEmpty())
            return;

        dataWea = new ArrayList<Integer>();
        for (b weaTimeItem : dataWeaTime) {
            dataWea.add(getTemp(((WeaTimeEntity) weaTimeItem).getTemp()));
        }

        maxValue = Collections.max(dataWea);
        minValue = Collections.min(dataWea);

    }

    @Override
    public void convert(c holder, b item) {
        switch (holder.getItemViewType()) {
            case 9:
                _handleWeaTime(holder, (WeaTimeEntity) item);
                break;
            default:
                break;
        }
    }

}
