/*
 * One row of item type 10 that holds the whole daily strip. wea5 is the list passed in, kept
 * without copying, so later changes to that list show here.
 */
package com.tordatec.haotq.main.adapter.entity;

import java.util.List;

import o5.b;

/** The daily strip: one entity per day. */
public class Wea5Entity implements b {
    public boolean ready;
    public List<b> wea5;

    public Wea5Entity(List<b> days) {
        ready = true;
        wea5 = days;
    }

    @Override
    public int getItemType() {
        return 10;
    }

    public boolean getReady() { return ready; }
    public List<b> getWea5() { return wea5; }
}
