package com.ss.android.download.api.download;

import org.json.JSONObject;

/** Stand-in for the download library's event config: labels and tags of a download's events. */
public interface DownloadEventConfig {
    String getRefer();
    String getClickButtonTag();
    String getClickItemTag();
    String getClickLabel();
    String getClickStartLabel();
    String getClickPauseLabel();
    String getClickContinueLabel();
    String getClickInstallLabel();
    String getStorageDenyLabel();
    Object getExtraEventObject();
    int getDownloadScene();
    boolean isEnableClickEvent();
    boolean isEnableV3Event();
    JSONObject getExtraJson();
    JSONObject getParamsJson();
    void setDownloadScene(int scene);
    void setRefer(String refer);
}
