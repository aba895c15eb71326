package com.tordatec.haotq.main.adapter.entity;

import o5.b;

/** A row that shows the native ad. */
public class GGEntity implements b {
    @Override
    public int getItemType() {
        return 3;
    }
}
