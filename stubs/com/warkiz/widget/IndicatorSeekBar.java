// Stand-in for IndicatorSeekBar (com.warkiz.widget), which is not served: a plain seek bar that
// tracks its progress and tells its listener; the code only holds it in a binding.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The library's IndicatorSeekBar extends View, not a platform seek bar.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {
    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
