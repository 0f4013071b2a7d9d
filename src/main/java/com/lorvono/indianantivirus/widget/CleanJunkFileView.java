/*
 * startClean makes the view visible and runs a 2000 ms animator from 0 to 1. Each frame stores
 * progress and redraws. onDraw sweeps a ring clockwise from the top and draws a filled dot that
 * shrinks to nothing. When the animator ends, the listener's onStop is called. One Paint is
 * shared, switching between stroke and fill on each draw.
 */
package com.lorvono.indianantivirus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvono.indianantivirus.R;

import app.cleaner.core.view.anim.OnStopListener;

/**
 * Clean animation: a ring fills while the junk dot in its middle shrinks away; the listener is told
 * when it ends.
 */
public class CleanJunkFileView extends View implements ValueAnimator.AnimatorUpdateListener {
    public static final long DURATION = 2000;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    /**
     * Starts at 0, so before startClean the ring is empty and the dot is at full size.
     */
    public float progress;

    public CleanJunkFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels: at density 2.0 the stroke is 16 px.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.green));
    }

    public void startClean(final OnStopListener listener) {
        setVisibility(VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(this);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator also calls onAnimationEnd after a cancel, so the listener runs in that
                // case too.
                listener.onStop();
            }
        });
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 300×600 view gives radius 100, centre (150, 300) and a ring box from (50, 200) to
        // (250, 400).
        float radius = Math.min(getWidth(), getHeight()) / 3f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        // A start angle of −90 is twelve o'clock; at progress 0.5 the sweep is 180°, covering the
        // right half.
        canvas.drawArc(bounds, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // With radius 100, the dot is 50 at the start, 25 halfway and 0 at the end.
        canvas.drawCircle(cx, cy, radius / 2 * (1 - progress), paint);
    }
}
