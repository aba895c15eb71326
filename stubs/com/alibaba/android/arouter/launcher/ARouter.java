package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for ARouter (the served one finds its route tables by reading the app's dex files, which
 * can't be read on the JVM). A path names an activity through the
 * {@code <meta-data android:name="route" android:value="PATH"/>} that the app's manifest gives it.
 */
public class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public static final class Postcard {
        private final String path;

        Postcard(String path) {
            this.path = path;
        }

        /** Starts the activity of this path; false when no activity has it. */
        public boolean navigation() {
            try {
                ActivityInfo[] activities = sApp.getPackageManager().getPackageInfo(sApp.getPackageName(),
                        PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA).activities;
                for (ActivityInfo info : activities) {
                    if (info.metaData != null && path.equals(info.metaData.getString("route"))) {
                        sApp.startActivity(new Intent().setClassName(sApp, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return true;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return false;
        }
    }
}
