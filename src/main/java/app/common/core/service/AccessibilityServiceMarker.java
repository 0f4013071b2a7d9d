/*
 * Accessibility service with empty callbacks; only whether the user has enabled it matters.
 */
package app.common.core.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app lock's accessibility service. Its enabled state is what the advanced protection screen
 * shows; while it is enabled the system keeps the app's process alive.
 */
public class AccessibilityServiceMarker extends AccessibilityService {
    /**
     * Events are ignored; the override exists only because AccessibilityService declares the
     * method abstract.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
