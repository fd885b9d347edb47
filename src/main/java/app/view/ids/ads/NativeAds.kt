/*
 * Builds one ViewBinder per ad network from a layout and six view ids, and registers a renderer
 * for each on the MoPubRecyclerAdapter wrapping a quote list. The caller supplies the four
 * layouts, while the ids inside them come from ViewIds, so each layout must contain its own
 * network's six ids.
 */
package app.view.ids.ads

import app.view.ids.ViewIds
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.StartAppNativeAdRenderer
import com.mopub.nativeads.ViewBinder

/** Registers one native ad renderer per network on a list's MoPub adapter. */
object NativeAds {

    /**
     * Registration order fixes the ad view types: MoPub 1, AdMob 2, Facebook 3, StartApp 4, as
     * AdsTest checks; reordering these calls changes which renderer a view type returns.
     */
    fun attach(adapter: MoPubRecyclerAdapter, mopubLayout: Int, admobLayout: Int, facebookLayout: Int, startappLayout: Int) {
        adapter.registerAdRenderer(MoPubStaticNativeAdRenderer(binder(mopubLayout,
            ViewIds.mopub_native_ads_title, ViewIds.mopub_native_ads_text, ViewIds.mopub_native_ads_icon,
            ViewIds.mopub_native_ads_main_image, ViewIds.mopub_native_ads_button, ViewIds.mopub_native_ads_info)))
        adapter.registerAdRenderer(GooglePlayServicesAdRenderer(binder(admobLayout,
            ViewIds.admob_native_ads_title, ViewIds.admob_native_ads_text, ViewIds.admob_native_ads_icon,
            ViewIds.admob_native_ads_main_image, ViewIds.admob_native_ads_button, ViewIds.admob_native_ads_info)))
        adapter.registerAdRenderer(FacebookAdRenderer(binder(facebookLayout,
            ViewIds.facebook_native_ads_title, ViewIds.facebook_native_ads_text, ViewIds.facebook_native_ads_icon,
            ViewIds.facebook_native_ads_main_image, ViewIds.facebook_native_ads_button, ViewIds.facebook_native_ads_info)))
        adapter.registerAdRenderer(StartAppNativeAdRenderer(binder(startappLayout,
            ViewIds.startapp_native_ads_title, ViewIds.startapp_native_ads_text, ViewIds.startapp_native_ads_icon,
            ViewIds.startapp_native_ads_main_image, ViewIds.startapp_native_ads_button, ViewIds.startapp_native_ads_info)))
    }

    /**
     * Maps the parameters onto the binder's roles in the order given; info is the view for the
     * network's privacy information icon.
     */
    private fun binder(layout: Int, title: Int, text: Int, icon: Int, mainImage: Int, button: Int, info: Int) =
        ViewBinder.Builder(layout)
            .titleId(title)
            .textId(text)
            .iconImageId(icon)
            .mainImageId(mainImage)
            .callToActionId(button)
            .privacyInformationIconImageId(info)
            .build()
}
