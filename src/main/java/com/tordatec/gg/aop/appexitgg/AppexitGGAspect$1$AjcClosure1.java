/*
 * Around-closure that unpacks its state array (listener, clicked view, join point) and runs
 * AppexitGGAspect$1's onClick body when the advice proceeds.
 */
package com.tordatec.gg.aop.appexitgg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppexitGGAspect$1$AjcClosure1 extends AroundClosure {
    public AppexitGGAspect$1$AjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppexitGGAspect$1.onClick_aroundBody0((AppexitGGAspect$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
