/*
 * Singleton aspect that, given an intercepted call's join point, shows the exit-ad dialog and lets
 * the user's choice decide what happens. doAppexitGGMethod picks the host activity and lifecycle
 * from the intercepted object. exitAdDialog gives the dialog two listeners: AppexitGGAspect$1,
 * which dismisses the dialog and exits the app, and a lambda that notifies GlobalAd and only then
 * proceeds with the intercepted call. Objects that are not activities or fragments proceed at
 * once, without the dialog.
 */
package com.tordatec.gg.aop.appexitgg;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.tordatec.gg.GlobalAd;

import org.aspectj.lang.NoAspectBoundException;

import dialog.ExitAdDialog;

import org.aspectj.lang.ProceedingJoinPoint;

public class AppexitGGAspect {

    public static AppexitGGAspect ajc$perSingletonInstance = null;
    public static Throwable ajc$initFailureCause;

    public final String TAG = "AppexitGGAspect";

    static {
        try {
            ajc$postClinit();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static void ajc$postClinit() {
        ajc$perSingletonInstance = new AppexitGGAspect();
    }

    /**
     * Throws instead of returning null when the singleton was never created.
     */
    public static AppexitGGAspect aspectOf() {
        AppexitGGAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.tordatec.gg.aop.appexitgg.AppexitGGAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void doAppexitGGMethod(ProceedingJoinPoint point, final AppexitGG appexitGG) throws Throwable {
        Object object = point.getThis();
        // FragmentActivity is tested before Activity because it is a subclass; only the
        // FragmentActivity and Fragment branches pass a Lifecycle, while a plain Activity gets
        // null.
        if(object instanceof FragmentActivity){
            FragmentActivity activity = (FragmentActivity)object;
            exitAdDialog(point, activity, activity.getLifecycle());
        }
        else if(object instanceof Fragment){
            Fragment fragment = (Fragment)object;
            FragmentActivity activity = fragment.getActivity();
            exitAdDialog(point, activity, activity.getLifecycle());
        }
        else if(object instanceof Activity){
            exitAdDialog(point, (Activity)object, null);
        }
        else{
            // Any other object skips the dialog and calls point.proceed() directly.
            point.proceed();
        }
    }

    public void exitAdDialog(ProceedingJoinPoint point, Activity activity, Lifecycle lifecycle){
        // The intercepted call runs only from the second listener, so until the user picks it, the
        // original method does not execute.
        ExitAdDialog.Companion.getInstance().show(activity, lifecycle, 0.85f,
                new AppexitGGAspect$1(this), view -> {
                    GlobalAd.Companion.getInstance().onAppExit();
                    // A throwable from point.proceed() is printed and not rethrown to the click handler.
                    try {
                        point.proceed();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                });
    }
}
