/*
 * Adapts PatternLockView's callback to LockPatternHost.PatternListener by turning the drawn
 * pattern string into a list of Cell objects. Each character of the string is a digit naming a
 * dot. Cell equality and hash are by that index alone, so two lists of cells compare equal when
 * they hold the same dots in the same order.
 */
package com.lorvono.indianantivirus.lock.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.security.applock.widget.PatternLockView;

import app.lock.helper.LockPatternHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The app lock's pattern view, reporting the drawn pattern as cells.
 */
public class LockPatternView extends PatternLockView {
    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPatternListener(LockPatternHost.PatternListener listener) {
        setCallBack(event -> {
            List<Cell> cells = new ArrayList<>();
            // Each character is read as a digit: the pattern "036" gives cells 0, 3 and 6, in
            // drawing order.
            for (char dot : event.pattern.toCharArray()) {
                cells.add(new Cell(dot - '0'));
            }
            listener.onPatternDetected(cells);
            return 1;
        });
    }

    /**
     * One of the nine dots, index 0-8 row by row as in the app lock's stored pattern.
     */
    public static class Cell {
        public final int index;

        public Cell(int index) {
            this.index = index;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Cell && ((Cell) other).index == index;
        }

        @Override
        public int hashCode() {
            return index;
        }

        @Override
        public String toString() {
            return String.valueOf(index);
        }
    }
}
