/*
 * Touch events build a list of dot indices. Each touch point is mapped to a dot by its distance
 * from the computed centres, and a dot skipped over in a straight line is added before the one
 * touched. On lift the list becomes a digit string and goes to the callback. The callback's answer
 * either keeps the pattern in the error colour until clearTask runs or clears it at once. onDraw
 * reads the same list and the finished and error flags on each frame, drawing the joining lines, a
 * trailing line to the finger while drawing, and the nine dots.
 */
package com.security.applock.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * 3x3 pattern input. The dots are numbered 0 to 8, row by row; a finished pattern is reported as
 * the string of the dots it passed, e.g. "0125". The callback's answer picks how it is shown:
 * 2 shows it in errorColor for FINISH_TIMEOUT ms, anything else clears it at once. A dot is drawn
 * from its bitmap when one is set, else as a circle in the colour of its state.
 */
public class PatternLockView extends View {
    public static final long FINISH_TIMEOUT = 1000;

    public Bitmap normalDot;
    public Bitmap selectedDot;
    public Bitmap errorDot;
    public int normalColor = Color.parseColor("#BDBDBD");
    public int selectedColor = Color.parseColor("#2D9CFF");
    public int errorColor = Color.parseColor("#EB5757");

    public PatternInputCallback callBack;
    // false: touches are ignored while a finished pattern is still shown
    public boolean finishInterruptable = true;
    public boolean finished;
    public boolean error;
    /**
     * Dot indices in the order chosen, never with a repeat.
     */
    public final ArrayList<Integer> selected = new ArrayList<>();
    /**
     * The last touch point, used both for hit-testing and for the trailing line.
     */
    public float touchX;
    public float touchY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Posted after a rejected pattern. clearPattern also removes it, so a new touch cancels a
     * pending clear.
     */
    public final Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public PatternLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(PatternInputCallback callBack) {
        this.callBack = callBack;
    }

    public void setFinishInterruptable(boolean finishInterruptable) {
        this.finishInterruptable = finishInterruptable;
    }

    public float cellSize() {
        // The grid is square: the smaller of the padded width and height, split into thirds. For
        // example, 300 by 450 with no padding gives a cell of 100.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    public float centerX(int index) {
        // The grid is centred in the view, and the column is the index mod 3. With a cell of 100
        // in a 300 wide view, dot 5 (column 2) has x 250.
        return (getWidth() - cellSize() * 3) / 2f + cellSize() * (index % 3 + 0.5f);
    }

    public float centerY(int index) {
        // The row is the index divided by 3. With a 450 high view and a cell of 100 the grid
        // starts at 75, so dot 5 (row 1) has y 75 + 150 = 225.
        return (getHeight() - cellSize() * 3) / 2f + cellSize() * (index / 3 + 0.5f);
    }

    /**
     * Index of the dot under (x, y), or -1. A dot reacts within a third of a cell of its centre.
     */
    public int dotAt(float x, float y) {
        // Dots are tested in order from 0 to 8 and the first within range wins. The radius is a
        // third of the cell, so the gaps between dots hit nothing.
        float radius = cellSize() / 3f;
        for (int i = 0; i < 9; i++) {
            if (Math.hypot(x - centerX(i), y - centerY(i)) <= radius) {
                return i;
            }
        }
        return -1;
    }

    public void clearPattern() {
        // Cancelling the pending clear matters when a new touch starts during the error display.
        removeCallbacks(clearTask);
        selected.clear();
        finished = false;
        error = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view declines the gesture.
        if (!isEnabled()) {
            return false;
        }
        // Consumes touches while a finished pattern stays on screen, without changing it.
        if (finished && !finishInterruptable) {
            return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new gesture starts from an empty pattern, even during an error display
                // when interruption is allowed.
                clearPattern();
                addDot();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!finished) {
                    // Historical points batched into this move event are checked one by one, so a
                    // quick swipe cannot skip a dot.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        touchX = event.getHistoricalX(i);
                        touchY = event.getHistoricalY(i);
                        addDot();
                    }
                    // The current point is restored last so the trailing line ends at the finger.
                    touchX = event.getX();
                    touchY = event.getY();
                    addDot();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!finished) {
                    // The lift point may land on a dot that no move event reached.
                    addDot();
                    onFinish();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the pattern and reports nothing.
                clearPattern();
                break;
        }
        invalidate();
        return true;
    }

    public void addDot() {
        int dot = dotAt(touchX, touchY);
        if (dot < 0 || selected.contains(dot)) {
            return;
        }
        // a dot passed over on the way to this one (e.g. 1 between 0 and 2) is taken too
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            int middle = (last + dot) / 2;
            // A middle dot exists only when both the row sum and the column sum are even. For
            // example, 0 and 8 give row sum 2 and column sum 2, so 4 is added. 0 and 5 give row
            // sum 1, so nothing is added.
            if ((last / 3 + dot / 3) % 2 == 0 && (last % 3 + dot % 3) % 2 == 0 && !selected.contains(middle)) {
                selected.add(middle);
            }
        }
        selected.add(dot);
    }

    public void onFinish() {
        // A gesture that never hit a dot reports nothing and leaves finished false.
        if (selected.isEmpty()) {
            return;
        }
        finished = true;
        StringBuilder pattern = new StringBuilder();
        for (int dot : selected) {
            pattern.append(dot);
        }
        // With no callback the answer is 0, which clears the pattern just like an accepted one.
        int state = callBack != null ? callBack.onPatternComplete(new PatternInputEvent(pattern.toString())) : 0;
        if (state == 2) {
            error = true;
            // finished stays true until the clear runs, so the pattern remains drawn and, when not
            // interruptable, touches are ignored.
            postDelayed(clearTask, FINISH_TIMEOUT);
        } else {
            clearPattern();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        int lineColor = error ? errorColor : selectedColor;
        // Line width scales with the cell; for example, a 160 px cell gives 10 px lines.
        paint.setStrokeWidth(cell / 16f);
        paint.setColor(lineColor);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), paint);
        }
        // The trailing line to the finger is drawn only while input is still going on.
        if (!selected.isEmpty() && !finished) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean isSelected = selected.contains(i);
            // Unselected dots use normalDot, and selected ones use errorDot or selectedDot
            // according to the error flag. Any of these may be null, so the circle fallback below
            // applies state by state.
            Bitmap dot = !isSelected ? normalDot : error ? errorDot : selectedDot;
            if (dot != null) {
                canvas.drawBitmap(dot, centerX(i) - dot.getWidth() / 2f, centerY(i) - dot.getHeight() / 2f, null);
            } else {
                paint.setColor(!isSelected ? normalColor : lineColor);
                // Selected dots are drawn larger: a radius of an eighth of the cell, against a
                // twelfth for the rest.
                canvas.drawCircle(centerX(i), centerY(i), isSelected ? cell / 8f : cell / 12f, paint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending clear on detach keeps it from running on a view that is gone.
        removeCallbacks(clearTask);
        super.onDetachedFromWindow();
    }

    public interface PatternInputCallback {
        /**
         * @return 0 when a first entry was recorded, 1 when the pattern is accepted, 2 when it is
         * rejected
         */
        int onPatternComplete(PatternInputEvent event);
    }

    public static class PatternInputEvent {
        public final String pattern;

        public PatternInputEvent(String pattern) {
            this.pattern = pattern;
        }
    }
}
