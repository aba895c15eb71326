package com.tordatec.haotq.main.adapter.entity;

import o5.b;

/** One day's card: A the day, B, C and D its icons for night, day and evening, E its weather, F and G its high and low. */
public class Wea3Entity implements b {
    public boolean ready;
    public String wea3A, wea3E, wea3F, wea3G;
    public int wea3B, wea3C, wea3D;

    public Wea3Entity(String a, int b, int c, int d, String e, String f, String g) {
        ready = true;
        wea3A = a;
        wea3B = b;
        wea3C = c;
        wea3D = d;
        wea3E = e;
        wea3F = f;
        wea3G = g;
    }

    @Override
    public int getItemType() {
        return 7;
    }

    public boolean getReady() { return ready; }
    public String getWea3A() { return wea3A; }
    public int getWea3B() { return wea3B; }
    public int getWea3C() { return wea3C; }
    public int getWea3D() { return wea3D; }
    public String getWea3E() { return wea3E; }
    public String getWea3F() { return wea3F; }
    public String getWea3G() { return wea3G; }
}
