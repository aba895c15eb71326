package com.daimajia.slider.library;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in for the slider library's layout (its own dependencies are not served): j starts, l stops the auto cycle. */
public class SliderLayout extends RelativeLayout {
    public boolean cycling;

    public SliderLayout(Context context) {
        super(context);
    }

    public void j() {
        cycling = true;
    }

    public void l() {
        cycling = false;
    }
}
