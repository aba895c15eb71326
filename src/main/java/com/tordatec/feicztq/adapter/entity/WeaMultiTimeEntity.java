/*
 * Wraps a list of HourWeather records as a single item of type 8, converting each record, in list
 * order, into a WeaTimeEntity of type 9 kept in mEntitys.
 */
package com.tordatec.feicztq.adapter.entity;

import java.util.ArrayList;
import java.util.List;

import o5.b;

import weather.HourWeather;

public class WeaMultiTimeEntity implements b {

    public boolean ready = false;

    public List<b> mEntitys;

    /**
     * ready becomes true before the loop runs, and a null mDates throws NullPointerException at
     * size().
     */
    public WeaMultiTimeEntity(List<HourWeather> mDates) {
        ready = true;
        mEntitys = new ArrayList<>();
        for (int i=0; i < mDates.size(); i++){
            // Arguments follow WeaTimeEntity's constructor order, which takes fx and fl before
            // type.
            mEntitys.add(new WeaTimeEntity(
                    mDates.get(i).getTime(),
                    mDates.get(i).getImage(),
                    mDates.get(i).getWea(),
                    mDates.get(i).getTemp(),
                    mDates.get(i).getFx(),
                    mDates.get(i).getFl(),
                    mDates.get(i).getType()
            ));
        }
    }

    @Override
    public int getItemType() {
        return 8;
    }

    public boolean getReady(){
        return this.ready;
    }

    public List<b> getWeaMultiTimeEntitys(){
        return this.mEntitys;
    }

}
