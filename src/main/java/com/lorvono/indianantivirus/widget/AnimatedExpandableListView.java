/*
 * Gives the list a fade_in layout animation and registers the list as its own group-click
 * listener, so the animation is scheduled again on every group tap. Returning false leaves expand
 * and collapse to the default handling.
 */
package com.lorvono.indianantivirus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListView;

import com.lorvono.indianantivirus.R;

/**
 * ExpandableListView whose rows fade in when it is first laid out and each time a group is
 * opened or closed.
 */
public class AnimatedExpandableListView extends ExpandableListView implements ExpandableListView.OnGroupClickListener {

    public AnimatedExpandableListView(Context context) {
        this(context, null);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A delay of 0.1 starts each row one tenth of the animation's duration after the row
        // before it.
        setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(context, R.anim.fade_in), 0.1f));
        // Calling setOnGroupClickListener from outside replaces this, and the replay stops.
        setOnGroupClickListener(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Runs on the next layout pass, which the expand or collapse that follows brings about.
        scheduleLayoutAnimation();
        return false;
    }
}
