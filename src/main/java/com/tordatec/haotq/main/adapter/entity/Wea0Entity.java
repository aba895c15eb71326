package com.tordatec.haotq.main.adapter.entity;

import o5.b;

/** Today's heading: A the city, B when the weather was published. */
public class Wea0Entity implements b {
    public boolean ready;
    public String wea0A, wea0B;

    public Wea0Entity(String a, String b) {
        ready = true;
        wea0A = a;
        wea0B = b;
    }

    @Override
    public int getItemType() {
        return 4;
    }

    public boolean getReady() { return ready; }
    public String getWea0A() { return wea0A; }
    public String getWea0B() { return wea0B; }
}
