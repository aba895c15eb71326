/*
 * Drops a click when the same first argument, compared by identity, came less than INTERVAL_MS
 * after the last click that went through. Otherwise it records that argument and time and
 * proceeds. One shared instance holds that state.
 */
package com.tordatec.baselibrary.aop.doubleclick1;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;

/** Proceeds with a click unless the same view was clicked less than INTERVAL_MS before. */
public class SingleClick1Aspect {

    public static final long INTERVAL_MS = 500;
    private static final SingleClick1Aspect INSTANCE = new SingleClick1Aspect();

    private Object mLastView;
    private long mLastTime;

    public static SingleClick1Aspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint point) throws Throwable {
        Object view = point.getArgs().length > 0 ? point.getArgs()[0] : null;
        long now = SystemClock.elapsedRealtime();
        // A dropped click leaves mLastTime as it was. Clicks at 1000, 1300 and 1600 ms give gaps
        // of 300 (dropped), then 600 (proceeds).
        if (view == mLastView && now - mLastTime < INTERVAL_MS) return;
        mLastView = view;
        mLastTime = now;
        point.proceed();
    }
}
