/*
 * Single-method callback for code that must run after an animation finishes.
 */
package app.cleaner.core.view.anim;

/**
 * Told when an animation has run to its end.
 */
public interface OnStopListener {
    void onStop();
}
