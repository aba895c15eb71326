package h5;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission library's aspect: proceeds when every permission of the annotation is
 * granted; otherwise asks for the missing ones and proceeds when the activity comes back with all granted.
 */
public class c {
    private static final c INSTANCE = new c();

    public static c d() {
        return INSTANCE;
    }

    public void c(ProceedingJoinPoint point, a permissions) throws Throwable {
        Activity activity = (Activity) point.getThis();
        List<String> missing = missing(activity, permissions.value());
        if (missing.isEmpty()) {
            point.proceed();
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed == activity && missing(activity, permissions.value()).isEmpty()) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    try {
                        point.proceed();
                    } catch (Throwable throwable) {
                        throw new RuntimeException(throwable);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
        activity.requestPermissions(missing.toArray(new String[0]), 1);
    }

    private static List<String> missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        return missing;
    }
}
