/*
 * Drives the main flows end to end: the categories start screen, a type's quote list, the
 * favourites tab and its empty state, the favourite toggle with its tint and persistence across a
 * new activity, the edit screen, Up navigation and the quotes screen's argument checks. Expected
 * values come from shipped, so the tests follow whatever quotes.json holds, within the
 * preconditions noted at each test.
 */
package com.talnolor.positivequotesdaily

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.view.ids.ViewIds
import com.google.android.material.button.MaterialButton
import com.talnolor.positivequotesdaily.fragments.QuotesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuotesAppTest : AppTest() {

    private fun texts() = cards().map { it.findViewById<TextView>(R.id.quotesText).text.toString() }

    /**
     * defaultColor is the tint list's colour in the default state, which setIconTintResource fills
     * from the colour resource.
     */
    private fun favTint(card: View) = card.findViewById<MaterialButton>(R.id.btnFav).iconTint.defaultColor

    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    @Test
    fun startShowsTheCategoriesOfTheShippedData() {
        val categories = screen().requireView() as ListView
        val shown = (0 until categories.count).map { categories.getItemAtPosition(it) }
        val menu = bottomNavigation().menu
        val items = (0 until menu.size()).map { menu.getItem(it).title }
        println("Title: ${activity.supportActionBar!!.title}")
        println("Categories: $shown")
        println("Bottom navigation: $items")
        assertEquals(R.id.categoriesFragment, destination())
        // Distinct types in file order, the same rule CategoriesFragment applies.
        assertEquals(shipped.map { it.type }.distinct(), shown)
        assertEquals(View.VISIBLE, bottomNavigation().visibility)
        assertEquals(listOf("Categories", "Favorites"), items.map { it.toString() })
    }

    @Test
    fun choosingATypeListsItsQuotesOnlyUnderItsTitle() {
        openType("Motivation")
        assertEquals(R.id.quotesFragment, destination())
        assertEquals("Motivation", activity.supportActionBar!!.title)
        assertEquals(true, activity.supportActionBar!!.isShowing)
        // The quotes screen hides the bottom navigation; CategoriesFragment shows it again.
        assertEquals(View.GONE, bottomNavigation().visibility)
        assertEquals(shipped.filter { it.type == "Motivation" }.map { it.text }, texts())
    }

    /**
     * Adding QuotesFragment directly, outside navigation, must make its argument check throw
     * IllegalArgumentException; the message is returned for comparison.
     */
    private fun addQuotesFragment(arguments: Bundle) = assertThrows(IllegalArgumentException::class.java) {
        val fragment = QuotesFragment().also { it.arguments = arguments }
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
    }.message

    @Test
    fun quotesFragmentWithoutAQuotesTypeThrows() {
        assertEquals(
            "Required argument \"quotesType\" is missing and does not have an android:defaultValue",
            addQuotesFragment(Bundle())
        )
        // A fresh activity for the second case, so its add does not run in the fragment manager
        // the first failed commit used.
        start()
        assertEquals(
            "Argument \"quotesType\" is marked as non-null but was passed a null value.",
            addQuotesFragment(bundleOf("quotesType" to null))
        )
    }

    @Test
    fun favoritesListFollowsTheToggles() {
        openFavorites()
        // With no favourites the screen shows emptyLayout and hides the list.
        val empty = screen().requireView().findViewById<View>(ViewIds.emptyLayout)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, list().visibility)

        bottomNavigation().selectedItemId = R.id.categoriesFragment
        idle()
        openType("Life")
        // The second Life card is shipped[1] only if the first two shipped quotes are Life quotes.
        card(1).click(R.id.btnFav)
        activity.onBackPressed()
        idle()
        openFavorites()
        assertEquals(listOf(shipped[1].text), texts())
        assertEquals(View.GONE, screen().requireView().findViewById<View>(ViewIds.emptyLayout).visibility)
        assertEquals(View.VISIBLE, list().visibility)

        // Unfavouriting the only favourite on the favourites screen empties the list at once and
        // brings emptyLayout back.
        card().click(R.id.btnFav)
        assertEquals(View.VISIBLE, screen().requireView().findViewById<View>(ViewIds.emptyLayout).visibility)
        assertEquals(View.GONE, list().visibility)
    }

    @Test
    fun toggleTintsTheButtonAndSurvivesARestart() {
        openType("Happiness")
        assertEquals(color(R.color.favBlack), favTint(card()))
        card().click(R.id.btnFav)
        assertEquals(color(R.color.favRed), favTint(card()))
        card().click(R.id.btnFav)
        assertEquals(color(R.color.favBlack), favTint(card()))
        card().click(R.id.btnFav)

        // After three clicks the quote stays a favourite; the new activity's repositories read
        // that back from preferences, which persist within one test.
        start()
        openType("Happiness")
        assertEquals(color(R.color.favRed), favTint(card()))
        activity.onBackPressed()
        idle()
        openFavorites()
        assertEquals(listOf(shipped.first { it.type == "Happiness" }.text), texts())
    }

    @Test
    fun editButtonOpensTheQuoteInTheEditScreen() {
        openType("Life")
        // card(2) matches shipped[2] only if the first three shipped quotes are Life quotes.
        card(2).click(R.id.btnEdit)
        assertEquals(R.id.editFragment, destination())
        assertEquals(shipped[2].id, screen().requireArguments().getInt("id"))
        assertEquals(shipped[2].text, (screen().requireView() as TextView).text.toString())
    }

    @Test
    fun upFromAQuotesListReturnsToTheCategories() {
        openType("Life")
        // android.R.id.home is the Up arrow, which AppCompatActivity passes to MainActivity's
        // onSupportNavigateUp.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        assertEquals(R.id.categoriesFragment, destination())
        assertEquals(View.VISIBLE, bottomNavigation().visibility)
    }
}
