/*
 * Renders nothing and accepts no ad, unlike the real Facebook renderer.
 */
package com.mopub.nativeads;

/** Stand-in for the Facebook renderer of MoPub's mediation adapters (see StandInAdRenderer). */
public class FacebookAdRenderer extends StandInAdRenderer {
    public FacebookAdRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }
}
