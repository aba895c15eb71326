package com.tordatec.haotq.main.adapter.entity;

import o5.b;

/** The row between today's weather and the list; the list leaves it out. */
public class Wea2Entity implements b {
    @Override
    public int getItemType() {
        return 6;
    }
}
