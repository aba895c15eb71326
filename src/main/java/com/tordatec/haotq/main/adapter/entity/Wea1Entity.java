package com.tordatec.haotq.main.adapter.entity;

import o5.b;

/**
 * Today's weather: A, B and C the temperature's characters as digit ids (0-9, 10 for the minus sign, -1 for
 * none), the day and night texts, and two icon lines (2A icon with 2B text, 2E icon with 2F text) around 2D.
 */
public class Wea1Entity implements b {
    public boolean ready;
    public int wea1A, wea1B, wea1C, wea1_2A, wea1_2E;
    public String wea1D_Day, wea1D_Night, wea1_2B, wea1_2D, wea1_2F;

    public Wea1Entity(int[] digits, String day, String night, int icon2A, String text2B, String text2D, int icon2E, String text2F) {
        ready = true;
        wea1A = digits[0];
        wea1B = digits[1];
        wea1C = digits[2];
        wea1D_Day = day;
        wea1D_Night = night;
        wea1_2A = icon2A;
        wea1_2B = text2B;
        wea1_2D = text2D;
        wea1_2E = icon2E;
        wea1_2F = text2F;
    }

    @Override
    public int getItemType() {
        return 5;
    }

    public boolean getReady() { return ready; }
    public int getWea1A() { return wea1A; }
    public int getWea1B() { return wea1B; }
    public int getWea1C() { return wea1C; }
    public String getWea1D_Day() { return wea1D_Day; }
    public String getWea1D_Night() { return wea1D_Night; }
    public int getWea1_2A() { return wea1_2A; }
    public String getWea1_2B() { return wea1_2B; }
    public String getWea1_2D() { return wea1_2D; }
    public int getWea1_2E() { return wea1_2E; }
    public String getWea1_2F() { return wea1_2F; }
}
