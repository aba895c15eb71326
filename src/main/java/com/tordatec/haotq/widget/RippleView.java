package com.tordatec.haotq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A clickable row frame: a tap shows the ripple and then tells the listener. */
public class RippleView extends FrameLayout {

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }

    private OnRippleCompleteListener mListener;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (mListener != null) mListener.onComplete(this);
        });
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mListener = listener;
    }
}
