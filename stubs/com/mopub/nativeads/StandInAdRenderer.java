package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in, not the real mediation adapter: the AdMob, Facebook and StartApp renderers for MoPub are
 * not served by any registry here. It makes an ad view from its binder's layout and renders no ad of
 * its own, since no ad network answers here.
 */
public abstract class StandInAdRenderer implements MoPubAdRenderer<BaseNativeAd> {
    private final ViewBinder viewBinder;

    protected StandInAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    /**
     * Always false here; the real renderers return true for their own network's native ads.
     */
    @Override
    public boolean supports(BaseNativeAd nativeAd) {
        return false;
    }
}
