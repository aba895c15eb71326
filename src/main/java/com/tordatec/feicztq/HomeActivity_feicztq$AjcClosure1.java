/*
 * AspectJ around closure for _getPermission. Its state holds the activity at index 0 and the join
 * point at index 1, and run, called when the aspect proceeds, passes both to
 * _getPermission_aroundBody0.
 */
package com.tordatec.feicztq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeActivity_feicztq$AjcClosure1 extends AroundClosure {
    public HomeActivity_feicztq$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeActivity_feicztq._getPermission_aroundBody0((HomeActivity_feicztq) state[0], (JoinPoint) state[1]);
        return null;
    }
}
