/*
 * Click listener whose body dismisses the ExitAdDialog instance and then calls AppExit.exit().
 * onClick does not run that body directly. It builds a join point, packs this, the view and the
 * join point into a closure, and hands it to SingleClick1Aspect's around advice, which decides
 * whether the body runs. The static join point is prepared once in the static initializer, before
 * any click.
 */
package com.tordatec.gg.aop.appexitgg;

import android.view.View;

import com.tordatec.baselibrary.aop.doubleclick1.SingleClick1;
import com.tordatec.baselibrary.aop.doubleclick1.SingleClick1Aspect;

import app.AppExit;

import dialog.ExitAdDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppexitGGAspect$1 implements View.OnClickListener {

    /**
     * Static description of onClick(View), filled by ajc$preClinit and reused for every click.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    public final AppexitGGAspect this$0;

    static { ajc$preClinit(); }

    public AppexitGGAspect$1(AppexitGGAspect appexitGGAspect) {
        this.this$0 = appexitGGAspect;
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("AppexitGGAspect.java", AppexitGGAspect$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.tordatec.gg.aop.appexitgg.AppexitGGAspect$1", "android.view.View", "v", "", "void"), 103);
    }

    // Original body of onClick, run through the SingleClick1 aspect
    public static final void onClick_aroundBody0(AppexitGGAspect$1 self, View view, JoinPoint joinPoint) {
        ExitAdDialog.Companion.getInstance().dismiss();
        AppExit.exit();
    }

    @Override
    @SingleClick1
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClick1Aspect aspect = SingleClick1Aspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state order {this, view, joinPoint} must match the indices that AjcClosure1.run
            // reads.
            aspect.aroundJoinPoint(new AppexitGGAspect$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, leave onClick unwrapped even
     * though onClick declares none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
