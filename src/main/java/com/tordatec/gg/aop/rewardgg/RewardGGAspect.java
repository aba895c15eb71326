/*
 * Shows a yes/no dialog with the annotation's text over the advised activity and runs the marked
 * method only from the yes button.
 */
package com.tordatec.gg.aop.rewardgg;

import android.app.Activity;
import android.app.AlertDialog;

import org.aspectj.lang.ProceedingJoinPoint;

/** Asks the annotation's question over the advised activity and proceeds on yes only. */
public class RewardGGAspect {

    private static final RewardGGAspect INSTANCE = new RewardGGAspect();

    public static RewardGGAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint point, RewardGG_Dialog rewardGG) {
        // Returns as soon as the dialog shows, so the method runs later, if at all.
        // point.getThis() must be an Activity, or the cast fails.
        new AlertDialog.Builder((Activity) point.getThis())
                .setMessage(rewardGG.value())
                .setPositiveButton("是", (dialog, which) -> {
                    try {
                        point.proceed();
                    } catch (Throwable throwable) {
                        // proceed declares Throwable, so the click listener rethrows it unchecked.
                        throw new RuntimeException(throwable);
                    }
                })
                .setNegativeButton("否", null)
                .show();
    }
}
