/*
 * A section heading row of list item type 12 that holds the title text; WeaEntityUtils_Json adds
 * three of them.
 */
package com.tordatec.haotq.main.adapter.entity;

import o5.b;

public class TitleLineEntity implements b {
    public boolean ready;
    public String title;

    public TitleLineEntity(String title) {
        ready = true;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 12;
    }

    public boolean getReady() { return ready; }
    public String getTitle() { return title; }
}
