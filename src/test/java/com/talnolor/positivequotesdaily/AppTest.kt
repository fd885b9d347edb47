/*
 * Gives every test a freshly set-up MainActivity plus helpers that act as a user would: pick a
 * category, switch tabs, click a card's button. Each action idles the main looper on Robolectric's
 * paused clock so navigation and posted work finish before assertions. shipped reads quotes.json
 * directly, so tests compare the screens with the file rather than with the repository.
 */
package com.talnolor.positivequotesdaily

import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.view.ids.data.model.Quote
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnolor.positivequotesdaily.activity.MainActivity
import org.json.JSONArray
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app as a user would: MainActivity, its screens and a card's buttons. */
abstract class AppTest {
    lateinit var activity: MainActivity

    @Before
    fun start() {
        // lifecycle 2.2.0 keeps the first Application in a static factory; each test has a new one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The shipped data, read apart from the app's own code. */
    val shipped: List<Quote> by lazy {
        // favorite stays at its default 0, so shipped carries only id, text and type.
        val json = JSONArray(activity.assets.open("quotes.json").bufferedReader().readText())
        (0 until json.length()).map { json.getJSONObject(it) }
            .map { Quote(it.getInt("id"), it.getString("text"), it.getString("type")) }
    }

    /**
     * Advances the main looper's clock and runs everything due in that time; 300 ms is the wait
     * after each helper's action.
     */
    fun idle(millis: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment

    fun destination() = navHost().navController.currentDestination!!.id

    /**
     * NavHostFragment makes the current destination its primary navigation fragment, so this is
     * the screen on show.
     */
    fun screen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    fun bottomNavigation(): BottomNavigationView = activity.findViewById(R.id.bottomNavigationView)

    fun openType(type: String) {
        val list = screen().requireView() as ListView
        // first throws NoSuchElementException when no category matches the type.
        list.performItemClick(null, (0 until list.count).first { list.getItemAtPosition(it) == type }, 0)
        idle()
    }

    fun openFavorites() {
        bottomNavigation().selectedItemId = R.id.favoriteFragment
        idle()
    }

    fun list(): RecyclerView = screen().requireView().findViewById(R.id.recyclerView)

    /** The cards on screen, in the list's order. */
    fun cards(): List<View> = list().let { recycler -> (0 until recycler.childCount).map { recycler.getChildAt(it) } }

    fun card(position: Int = 0) = cards()[position]

    fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }
}
