package h3;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the ARouter-style router. A path names an activity through the
 * {@code <meta-data android:name="route" android:value="PATH"/>} that the app's manifest gives it.
 */
public class a {
    private static final a INSTANCE = new a();
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static a c() {
        return INSTANCE;
    }

    public Postcard a(String path) {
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
