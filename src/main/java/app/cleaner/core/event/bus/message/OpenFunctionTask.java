package app.cleaner.core.event.bus.message;

import ads.ui.FeatureResult;

/**
 * Asks the main screen to open a feature.
 */
public class OpenFunctionTask {
    public final FeatureResult.FeatureType featureType;

    public OpenFunctionTask(FeatureResult.FeatureType featureType) {
        this.featureType = featureType;
    }
}
