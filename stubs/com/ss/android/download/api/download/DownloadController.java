package com.ss.android.download.api.download;

import org.json.JSONObject;

/** Stand-in for the download library's controller: how a download runs. */
public interface DownloadController {
    int getLinkMode();
    int getDownloadMode();
    boolean isEnableBackDialog();
    boolean isAddToDownloadManage();
    boolean isEnableMultipleDownload();
    int getDowloadChunkCount();
    Object getExtraClickOperation();
    boolean shouldUseNewWebView();
    int getInterceptFlag();
    JSONObject getExtraJson();
    Object getExtraObject();
    boolean enableShowComplianceDialog();
    boolean isAutoDownloadOnCardShow();
    boolean enableNewActivity();
    boolean enableAH();
    boolean enableAM();
    void setLinkMode(int mode);
    void setDownloadMode(int mode);
    void setEnableShowComplianceDialog(boolean enable);
    void setEnableNewActivity(boolean enable);
}
