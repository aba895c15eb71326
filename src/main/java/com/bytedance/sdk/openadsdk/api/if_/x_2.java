/*
 * Wraps a download event config so its labels, tags, refer, scene and event flags can be read as
 * one keyed ValueSet, and its scene and refer can be changed by keyed calls. Every accessor checks
 * the wrapped config first. A missing config therefore reads as null strings and objects, scene 0
 * and false flags, and writes to it are dropped. values() queries the config anew on each call, so
 * a change made through call() shows up in the next snapshot.
 */
package com.bytedance.sdk.openadsdk.api.if_;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import bridgeutil.ValueSetBuilder;

import org.json.JSONObject;

// Exposes a DownloadEventConfig through the Bridge key/value protocol.
public class x_2 implements Bridge {
    public DownloadEventConfig if__3;

    public x_2(DownloadEventConfig config) {
        this.if__3 = config;
    }

    public String b() {
        return this.if__3 != null ? this.if__3.getStorageDenyLabel() : null;
    }

    public JSONObject bw() {
        return this.if__3 != null ? this.if__3.getParamsJson() : null;
    }

    @Override
    public <T> T call(int key, ValueSet set, Class<T> type) {
        switch(key) {
            case 223515:
                if (set != null) {
                    this.if__4(set.objectValue(223516, Integer.class).intValue());
                }
                break;
            case 223517:
                if (set != null) {
                    this.if__5(set.objectValue(223518, String.class));
                }
                break;
            default:
                break;

        }

        return null;
    }

    public boolean hz() {
        return this.if__3 != null ? this.if__3.isEnableClickEvent() : false;
    }

    /**
     * Shares its name with the field and returns the refer, which values() puts first under 223500
     * and call key 223517 replaces.
     */
    public String if__3() {
        return this.if__3 != null ? this.if__3.getRefer() : null;
    }

    public String j() {
        return this.if__3 != null ? this.if__3.getClickLabel() : null;
    }

    public String k() {
        return this.if__3 != null ? this.if__3.getClickInstallLabel() : null;
    }

    public String r() {
        return this.if__3 != null ? this.if__3.getClickPauseLabel() : null;
    }

    public int sl() {
        return this.if__3 != null ? this.if__3.getDownloadScene() : 0;
    }

    public String tc() {
        return this.if__3 != null ? this.if__3.getClickStartLabel() : null;
    }

    public JSONObject un() {
        return this.if__3 != null ? this.if__3.getExtraJson() : null;
    }

    @Override
    public ValueSet values() {
        // Keys run from 223500 to 223514 in the order written. The nine strings come first, then
        // the extra event object, the scene, the two flags and the two JSON objects.
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putString(223500, this.if__3());
        builder.putString(223501, this.x());
        builder.putString(223502, this.z());
        builder.putString(223503, this.j());
        builder.putString(223504, this.tc());
        builder.putString(223505, this.r());
        builder.putString(223506, this.w());
        builder.putString(223507, this.k());
        builder.putString(223508, this.b());
        builder.putObject(223509, this.vf());
        builder.putInt(223510, this.sl());
        builder.putBoolean(223511, this.hz());
        builder.putBoolean(223512, this.xq());
        builder.putObject(223513, this.un());
        builder.putObject(223514, this.bw());
        return builder.build();
    }

    public Object vf() {
        return this.if__3 != null ? this.if__3.getExtraEventObject() : null;
    }

    public String w() {
        return this.if__3 != null ? this.if__3.getClickContinueLabel() : null;
    }

    public String x() {
        return this.if__3 != null ? this.if__3.getClickButtonTag() : null;
    }

    public boolean xq() {
        return this.if__3 != null ? this.if__3.isEnableV3Event() : false;
    }

    public String z() {
        return this.if__3 != null ? this.if__3.getClickItemTag() : null;
    }

    /**
     * Reached through call key 223515. The scene is written to the config and not kept here.
     */
    public void if__4(int scene) {
        if (this.if__3 != null) {
            this.if__3.setDownloadScene(scene);
        }

    }

    public void if__5(String refer) {
        if (this.if__3 != null) {
            this.if__3.setRefer(refer);
        }

    }
}
