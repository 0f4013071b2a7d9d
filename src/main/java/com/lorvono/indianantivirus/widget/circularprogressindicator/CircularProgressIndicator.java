/*
 * Draws a light grey full ring with a blue arc over it, starting at 12 o'clock and running
 * clockwise, whose sweep is the progress times 3.6 degrees. The rounded percentage sits in the
 * centre. setCurrentProgress stores the value and invalidates, so each call redraws with the new
 * figure; the value is not clamped.
 */
package com.lorvono.indianantivirus.widget.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by the current progress (0 to 100), with the percentage
 * in its middle.
 */
public class CircularProgressIndicator extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private double currentProgress;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2D9CFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An inset of half the stroke width puts the stroke's outer edge exactly on the view's
        // border.
        float inset = ringPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ringPaint);
        // -90 degrees is the top of the oval. For example, progress 25 sweeps 90 degrees and ends
        // at 3 o'clock, and progress 100 closes the ring.
        canvas.drawArc(bounds, -90, (float) (3.6 * currentProgress), false, progressPaint);
        // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so the
        // text sits vertically centred. Math.round turns 42.6 into "43%".
        canvas.drawText(Math.round(currentProgress) + "%", getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
