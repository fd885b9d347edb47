/*
 * Lists the quotes of one type, passed in as the quotesType argument, with native ads mixed in and
 * the same per-quote actions as the favorites screen. onCreateView validates the argument and
 * hides the bottom navigation. It then wraps QuotesAdapter in a MoPubRecyclerAdapter and observes
 * the view model's quotes, replacing the adapter items on each change. showShareMenu must run
 * before any share menu click, because onMenuItemClick reads what it stores. The toolbar home
 * button goes back, and onDestroyView cancels the delayed ad load and destroys the ad adapter.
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
import app.view.ids.adapter.QuotesAdapter
import app.view.ids.ads.NativeAds
import app.view.ids.args.QuotesFragmentArgs
import app.view.ids.data.model.Quote
import app.view.ids.util.ShareUtils
import app.view.ids.viewmodel.QuotesViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.talnolor.positivequotesdaily.R
import com.talnolor.positivequotesdaily.activity.MainActivity

class QuotesFragment : Fragment(), QuotesAdapter.Callback, PopupMenu.OnMenuItemClickListener {


    /**
     * Wraps QuotesAdapter to insert ad rows. It is nullable because onDestroyView destroys and
     * clears it, and the delayed load reaches it through ?. so that load does nothing afterwards.
     */
    private var adapter: MoPubRecyclerAdapter? = null
    private val handler = Handler(Looper.getMainLooper())
    private var viewModel: QuotesViewModel? = null
    private lateinit var layout: CoordinatorLayout

    /**
     * Set in showShareMenu and read in onMenuItemClick; a click before any showShareMenu call
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var screenToShot: View
    private lateinit var contentToShare: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.quotes_fragment_layout, container, false)

        viewModel = ViewModelProvider(this)[QuotesViewModel::class.java]
        // Hidden here, unlike on the favorites screen, which shows it.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.GONE

        val bundle = requireArguments()
        // The class loader is set before the argument is read. A missing quotesType key or a null
        // value throws IllegalArgumentException, so this screen can't be built without a type.
        bundle.classLoader = QuotesFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("quotesType")) {
            throw IllegalArgumentException("Required argument \"quotesType\" is missing and does not have an android:defaultValue")
        }
        val quotesType = bundle.getString("quotesType")
            ?: throw IllegalArgumentException("Argument \"quotesType\" is marked as non-null but was passed a null value.")

        val type = QuotesFragmentArgs(quotesType).quotesType
        (activity as MainActivity).s()?.r(type)
        (activity as MainActivity).s()?.t()
        // Needed so that onOptionsItemSelected receives the toolbar home click.
        setHasOptionsMenu(true)

        // Permission is checked once on creation; saveImage checks it again before writing.
        ShareUtils.checkPermission(requireContext())

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        // Vertical and not reversed, so the first quote is at the top.
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)

        val quotesAdapter = QuotesAdapter(this)
        layout = view.findViewById(ViewIds.layout)

        // Tied to viewLifecycleOwner, so observation ends with the view and a recreated view
        // doesn't add a second observer.
        viewModel?.quotes?.observe(viewLifecycleOwner, ListObserver(quotesAdapter))

        // Ads go at positions 1 and 6, then every 7 rows after the last fixed one: 1, 6, 13, 20
        // and so on.
        val positioning = MoPubNativeAdPositioning.clientPositioning()
        positioning.addFixedPosition(1)
        positioning.addFixedPosition(6)
        positioning.enableRepeatingPositions(7)

        adapter = MoPubRecyclerAdapter(requireActivity(), quotesAdapter, positioning)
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


    class ListObserver(private val quotesAdapter: QuotesAdapter) : Observer<List<Quote>> {
        override fun onChanged(quotes: List<Quote>) {
            // Replaces the whole list and redraws every row; unlike the favorites screen, there is
            // no empty placeholder here.
            quotesAdapter.items = quotes
            quotesAdapter.notifyDataSetChanged()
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
     * Stores the capture view and share text, then shows the share popup anchored at view; the
     * user's choice arrives in onMenuItemClick.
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
     * Flips favorite between 0 and 1, where any nonzero value becomes 0. The button is tinted red
     * or black to match, and the change is then persisted through the repository.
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
            R.id.action_quotesFragment_to_editFragment,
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


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button acts as back and is reported as handled; other items return false so
        // other handlers can take them.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return false
    }


}
