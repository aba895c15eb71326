/*
 * AspectJ around closure for _exit. Its state holds the activity at index 0 and the join point at
 * index 1, and run, called on proceed, passes both to _exit_aroundBody2.
 */
package com.tordatec.feicztq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeActivity_feicztq$AjcClosure3 extends AroundClosure {
    public HomeActivity_feicztq$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeActivity_feicztq._exit_aroundBody2((HomeActivity_feicztq) state[0], (JoinPoint) state[1]);
        return null;
    }
}
