/*
 * Carries the FeatureType to open; the field is final and set only by the constructor.
 */
package app.cleaner.core.event.bus.message;

import ads.ui.FeatureResult;

/**
 * Asks the main screen to open a feature.
 */
public class OpenFunctionEvent {
    public final FeatureResult.FeatureType featureType;

    public OpenFunctionEvent(FeatureResult.FeatureType featureType) {
        this.featureType = featureType;
    }
}
