package com.tordatec.haotq.main.adapter.entity;

import o5.b;

/** A spacer row; its text (getColor) is what the line shows, usually nothing. */
public class BlankLineEntity implements b {
    public boolean ready;
    public String color;

    public BlankLineEntity(String color) {
        ready = true;
        this.color = color;
    }

    @Override
    public int getItemType() {
        return 13;
    }

    public boolean getReady() { return ready; }
    public String getColor() { return color; }
}
