/*
 * Renders nothing and accepts no ad, unlike the real AdMob renderer.
 */
package com.mopub.nativeads;

/** Stand-in for the AdMob renderer of MoPub's mediation adapters (see StandInAdRenderer). */
public class GooglePlayServicesAdRenderer extends StandInAdRenderer {
    public GooglePlayServicesAdRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }
}
