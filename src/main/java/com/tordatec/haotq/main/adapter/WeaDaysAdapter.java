package com.tordatec.haotq.main.adapter;

import com.tordatec.feicztq.adapter.WeaHoursAdapter;

import java.util.List;

import o5.b;

/** The daily strip: the hourly strip's cells and curve, one cell per day (its high as the temperature). */
public class WeaDaysAdapter extends WeaHoursAdapter {
    public WeaDaysAdapter(List<b> data) {
        super(data);
    }
}
