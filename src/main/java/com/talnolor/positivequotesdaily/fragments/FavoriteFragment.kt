/*
 * Shows the user's favorite quotes in a list with native ads mixed in, and handles the per-quote
 * actions that the adapter calls back into. onCreateView builds the RecyclerView, wraps
 * FavoritesAdapter in a MoPubRecyclerAdapter and observes the view model's favorites. Each new
 * list replaces the adapter items and switches between the list and an empty placeholder.
 * showShareMenu must run before any share menu click, because it stores the view and text that
 * onMenuItemClick reads. onDestroyView cancels the delayed ad load and destroys the ad adapter.
 */
package com.talnolor.positivequotesdaily.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.ids.ViewIds
import app.view.ids.adapter.FavoritesAdapter
import app.view.ids.ads.NativeAds
import app.view.ids.data.model.Quote
import app.view.ids.util.ShareUtils
import app.view.ids.viewmodel.FavoriteViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.talnolor.positivequotesdaily.R
import com.talnolor.positivequotesdaily.activity.MainActivity

class FavoriteFragment : Fragment(), FavoritesAdapter.Callback, PopupMenu.OnMenuItemClickListener {


    /**
     * Wraps FavoritesAdapter to insert ad rows. It is nullable because onDestroyView destroys and
     * clears it, and the delayed ad load reaches it through ?. so that load does nothing after
     * teardown.
     */
    private var adapter: MoPubRecyclerAdapter? = null
    /**
     * Main-thread handler that runs the delayed ad load; onDestroyView removes all its pending
     * callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var viewModel: FavoriteViewModel? = null
    private lateinit var layout: CoordinatorLayout

    /**
     * Both are set in showShareMenu and read in onMenuItemClick; a menu click before any
     * showShareMenu call would throw UninitializedPropertyAccessException.
     */
    private lateinit var screenToShot: View
    private lateinit var contentToShare: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        // The favorites screen shows the bottom navigation, while the quotes list screen hides it.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.VISIBLE
        (activity as MainActivity).s()?.t()

        viewModel = ViewModelProvider(this)[FavoriteViewModel::class.java]

        layout = view.findViewById(ViewIds.layout)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)

        val favoritesAdapter = FavoritesAdapter(this, requireContext())
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and a
        // recreated view never gets a second one.
        viewModel?.favorites?.observe(viewLifecycleOwner, ListObserver(favoritesAdapter, recyclerView, view))

        // Ads go at positions 1 and 6, then repeat every 7 rows after the last fixed one, giving
        // 1, 6, 13, 20 and so on.
        val positioning = MoPubNativeAdPositioning.clientPositioning()
        positioning.addFixedPosition(1)
        positioning.addFixedPosition(6)
        positioning.enableRepeatingPositions(7)

        adapter = MoPubRecyclerAdapter(requireActivity(), favoritesAdapter, positioning)
        NativeAds.attach(
            adapter!!,
            R.layout.mopub_native_ads_home_details,
            R.layout.admob_native_ads_home_details,
            R.layout.facebook_native_ads_home_details,
            R.layout.startapp_native_ads_home_details
        )

        recyclerView.adapter = adapter

        // Ad loading waits 200 ms after the view is built.
        handler.postDelayed({
            adapter?.loadAds("YOUR_MOPUB_AD_UNIT_ID")
        }, 200)

        return view
    }


    class ListObserver(
        private val favoritesAdapter: FavoritesAdapter,
        private val recyclerView: RecyclerView,
        private val view: View
    ) : Observer<List<Quote>> {
        override fun onChanged(quotes: List<Quote>) {
            // Replaces the whole list and redraws every row. The check below uses the wrapped
            // adapter's itemCount, so ad rows never keep the list visible when there are no
            // favorites.
            favoritesAdapter.items = quotes
            favoritesAdapter.notifyDataSetChanged()
            // Show the empty placeholder instead of the list when there are no favorites
            if (favoritesAdapter.itemCount > 0) {
                recyclerView.visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ViewIds.emptyLayout)?.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                view.findViewById<LinearLayout>(ViewIds.emptyLayout)?.visibility = View.VISIBLE
            }
        }
    }


    override fun onDestroyView() {
        // Pending ad loads are cancelled before the ad adapter is destroyed and cleared.
        handler.removeCallbacksAndMessages(null)
        adapter?.destroy()
        adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Stores the view to capture and the text to share, then shows the share popup anchored at
     * view; the user's choice arrives in onMenuItemClick.
     */
    override fun showShareMenu(view: View, screenToShot: View, contentToShare: String) {
        this.screenToShot = screenToShot
        this.contentToShare = contentToShare
        val menu = PopupMenu(requireContext(), view)
        menu.setOnMenuItemClickListener(this)
        menu.menuInflater.inflate(R.menu.share_menu, menu.menu)
        menu.show()
    }

    override fun loadImage(imageView: ImageView) {
        ShareUtils.loadImage(imageView, requireContext())
    }

    override fun saveImage(view: View) {
        // The image is written only when checkPermission returns true.
        if (ShareUtils.checkPermission(requireContext())) {
            ShareUtils.saveImage(view, layout, requireContext())
        } else {
            ShareUtils.checkPermission(requireContext())
        }
    }

    /**
     * Flips favorite between 0 and 1, where any nonzero value counts as a favorite and becomes 0.
     * The button is tinted red or black to match, and the quote is then written back through the
     * repository.
     */
    override fun toggleFavorite(quote: Quote, favButton: MaterialButton) {
        if (quote.favorite == 0) {
            quote.favorite = 1
            favButton.setIconTintResource(R.color.favRed)
        } else {
            quote.favorite = 0
            favButton.setIconTintResource(R.color.favBlack)
        }
        viewModel?.repository?.update(quote)
    }

    override fun copyText(contentText: String) {
        ShareUtils.copyText(requireContext(), contentText)
    }

    /**
     * Opens the edit screen for this quote id, with comeFromNotification set to false.
     */
    override fun openEditFragment(id: Int) {
        findNavController().navigate(
            R.id.action_favoriteFragment_to_editFragment,
            bundleOf("id" to id, "comeFromNotification" to false)
        )
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.shareAsText -> {
                ShareUtils.shareText(requireContext(), contentToShare)
            }
            R.id.shareAsImage -> {
                ShareUtils.shareImage(screenToShot, requireContext())
            }
        }
        // Returning false reports the click as not consumed.
        return false
    }
}
