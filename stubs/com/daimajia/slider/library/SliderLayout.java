package com.daimajia.slider.library;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in for the slider library's layout (its own dependencies are not served). */
public class SliderLayout extends RelativeLayout {
    public boolean cycling;

    public SliderLayout(Context context) {
        super(context);
    }

    public void startAutoCycle() {
        cycling = true;
    }

    public void stopAutoCycle() {
        cycling = false;
    }
}
