/*
 * Holds one hour's weather strings as a list item of type 9; the constructor fills every field and
 * the setters replace them one at a time.
 */
package com.tordatec.feicztq.adapter.entity;

import o5.b;

public class WeaTimeEntity implements b {

    /**
     * Starts false, but the only constructor sets it true and no setter changes it, so every
     * instance reports ready.
     */
    public boolean ready = false;
    public String time;
    public String image;
    public String wea;
    public String temp;
    public String type;
    public String fx;
    public String fl;

    /**
     * The parameter order puts fx and fl before type, unlike the field order, so positional
     * callers must match it exactly.
     */
    public WeaTimeEntity(String time, String image, String wea, String temp, String fx, String fl, String type) {
        this.ready = true;
        this.time = time;
        this.image = image;
        this.wea = wea;
        this.temp = temp;
        this.fx = fx;
        this.fl = fl;
        this.type = type;
    }

    /**
     * The type 9 matches the child entries that WeaMultiTimeEntity builds.
     */
    @Override
    public int getItemType() {
        return 9;
    }

    public String getFl() {
        return fl;
    }

    public String getFx() {
        return fx;
    }

    public String getImage() {
        return image;
    }

    public boolean getReady(){
        return this.ready;
    }

    public String getTemp() {
        return temp;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getWea() {
        return wea;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public void setFx(String fx) {
        this.fx = fx;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }
}
