/*
 * Draws a 270 degree arc inside the view. While started, each draw moves the arc's start angle on
 * by 10 degrees and asks for another draw, so the arc spins at the frame rate. start and stop flip
 * the flag and the visibility. stop leaves the angle where it was, so a restart resumes from that
 * point.
 */
package com.lorvono.indianantivirus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvono.indianantivirus.R;

/**
 * Spinner: an arc that turns while started. Stopping hides it.
 */
public class RotateLoading extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public boolean started;
    public int degree;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.green));
    }

    public void start() {
        started = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        started = false;
        setVisibility(GONE);
    }

    public boolean isStart() {
        return started;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Insetting by a whole stroke width keeps the rounded stroke inside the view on every
        // side.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, degree, 270, false, paint);
        if (started) {
            // Wraps at 360, so for example 350 becomes 0 instead of growing without limit.
            degree = (degree + 10) % 360;
            // Asking for a redraw from inside onDraw is what drives the animation; once started is
            // false, no further frame is requested.
            invalidate();
        }
    }
}
