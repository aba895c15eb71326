package com.ss.android.download.api.download;

/** Stand-in for the download library's model of one download; this app reads none of its members. */
public interface DownloadModel {
}
