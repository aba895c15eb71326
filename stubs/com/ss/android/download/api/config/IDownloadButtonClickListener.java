package com.ss.android.download.api.config;

/** Stand-in for the download library's compliance-dialog listener of the download button. */
public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean show);
    void handleMarketFailedComplianceDialog();
}
