/*
 * Checks that both quote lists run through MoPubRecyclerAdapter, that the four renderers are
 * registered in order, and that leaving a screen early leaves its ad placer unloaded. It reaches
 * the adapter's mStreamAdPlacer and the placer's mAdUnitId by reflection, so renaming those
 * library fields breaks these helpers.
 */
package com.talnolor.positivequotesdaily

import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStreamAdPlacer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {

    private fun adapter() = list().adapter as MoPubRecyclerAdapter

    private fun placer(adapter: MoPubRecyclerAdapter = adapter()) = MoPubRecyclerAdapter::class.java
        .getDeclaredField("mStreamAdPlacer").apply { isAccessible = true }.get(adapter) as MoPubStreamAdPlacer

    private fun adUnit(placer: MoPubStreamAdPlacer = placer()) = MoPubStreamAdPlacer::class.java
        .getDeclaredField("mAdUnitId").apply { isAccessible = true }.get(placer)

    /** The list runs through MoPub's adapter, which has asked for ads and shows every quote in order. */
    private fun assertEveryQuoteInOrder(texts: List<String>) {
        // The ad unit id is set once ads were requested; with the count equal to the quotes and no
        // position an ad, no ad was inserted.
        assertEquals("YOUR_MOPUB_AD_UNIT_ID", adUnit())
        assertEquals(texts.size, adapter().itemCount)
        texts.indices.forEach { assertFalse(adapter().isAd(it)) }
        assertEquals(texts, cards().map { it.findViewById<TextView>(R.id.quotesText).text.toString() })
    }

    @Test
    fun bothListsShowEveryQuoteThroughTheMoPubAdapter() {
        openType("Life")
        assertEveryQuoteInOrder(shipped.filter { it.type == "Life" }.map { it.text })
        // Favouriting every Life quote makes the favourites list equal the Life list, because
        // preferences start empty in each Robolectric test.
        cards().forEach { it.click(R.id.btnFav) }
        activity.onBackPressed()
        idle()
        openFavorites()
        assertEveryQuoteInOrder(shipped.filter { it.type == "Life" }.map { it.text })
    }

    @Test
    fun leavingWithinTheDelayLoadsNoAdsIntoTheDestroyedAdapter() {
        // Each pair opens a list screen and leaves it: by Back from the first category, or by
        // recreating the activity on the favourites tab.
        val visits = listOf(
            { (screen().requireView() as ListView).performItemClick(null, 0, 0) } to { activity.onBackPressed() },
            { bottomNavigation().selectedItemId = R.id.favoriteFragment } to { activity.recreate() }
        )
        visits.forEach { (open, leave) ->
            open()
            // Leaves within the delay; idle() then runs well past it, and the placer taken before
            // leaving must still hold no ad unit id.
            idle(50)
            val placer = placer()
            leave()
            idle()
            assertNull(adUnit(placer))
        }
    }

    @Test
    fun attachRegistersARendererForEachAdLayout() {
        openType("Life")
        val parent = FrameLayout(activity)
        val titles = listOf(
            R.id.mopub_native_ads_title, R.id.admob_native_ads_title,
            R.id.facebook_native_ads_title, R.id.startapp_native_ads_title
        )
        // View types start at 1 in registration order, and one past the fourth has no renderer.
        titles.forEachIndexed { index, title ->
            val renderer: MoPubAdRenderer<*> = placer().getAdRendererForViewType(index + 1)!!
            assertNotNull(renderer.createAdView(activity, parent).findViewById(title))
        }
        assertNull(placer().getAdRendererForViewType(titles.size + 1))
    }
}
