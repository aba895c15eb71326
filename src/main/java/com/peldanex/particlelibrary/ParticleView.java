package com.peldanex.particlelibrary;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import particle.Particle;

/**
 * Built in code, adds itself over the whole activity window; inflated from a layout, stays where
 * the layout puts it. Draws a grid of particles only while an animator is set.
 */
public class ParticleView extends View {
    public Particle[][] particles;
    public ValueAnimator animator;
    public Paint paint;

    public ParticleView(Context context) {
        super(context);
        init();
    }

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    public final void init() {
        // The context must be an Activity; any other context fails this cast during construction.
        addToActivity((Activity) getContext());
        paint = new Paint();
    }

    // Attaches this view full-screen on top of the activity's decor view.
    public final void addToActivity(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        viewGroup.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }



    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until animator is assigned, so particles may stay unset before then.
        if (animator != null) {
            drawParticles(canvas);
        }
    }



    public void drawParticles(Canvas canvas) {
        for (Particle[] row : particles) {
            for (Particle particle : row) {
                // Each draw advances every particle by the animator's current value, which must be
                // a Float.
                particle.update((Float) animator.getAnimatedValue());
                // setColor also replaces the paint's alpha, so setAlpha has to follow it.
                paint.setColor(particle.color);
                // Scales the color's own alpha by particle.alpha, e.g. 255 with 0.5 gives 127.
                paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                canvas.drawCircle(particle.x, particle.y, particle.radius, paint);
            }
        }
    }



    public void setOnAnimationListener(OnAnimationListener listener) {
    }

    public interface OnAnimationListener {
    }
}
