package com.tordatec.haotq.main.adapter.entity;

import o5.b;

/** One city's card of the grid: A the city, B and C the day and night texts behind a 3-character label, D the temperatures, E the icon. */
public class WeaMiniEntity implements b {
    public boolean ready;
    public String weaMiniA, weaMiniB, weaMiniC, weaMiniD;
    public int weaMiniE;

    public WeaMiniEntity(String a, String b, String c, String d, int e) {
        ready = true;
        weaMiniA = a;
        weaMiniB = b;
        weaMiniC = c;
        weaMiniD = d;
        weaMiniE = e;
    }

    @Override
    public int getItemType() {
        return 14;
    }

    public boolean getReady() { return ready; }
    public String getWeaMiniA() { return weaMiniA; }
    public String getWeaMiniB() { return weaMiniB; }
    public String getWeaMiniC() { return weaMiniC; }
    public String getWeaMiniD() { return weaMiniD; }
    public int getWeaMiniE() { return weaMiniE; }
}
