/*
 * Renders nothing and accepts no ad, unlike the real StartApp renderer.
 */
package com.mopub.nativeads;

/** Stand-in for the StartApp renderer of MoPub's mediation adapters (see StandInAdRenderer). */
public class StartAppNativeAdRenderer extends StandInAdRenderer {
    public StartAppNativeAdRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }
}
