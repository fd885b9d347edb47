/*
 * Parses quotes.json on construction and publishes it as LiveData, each quote's favorite taken
 * from a set of id strings in SharedPreferences. update saves one quote's flag to that set and
 * re-emits the list. Each instance holds its own list, so other instances see an update only
 * through the preferences they read when created.
 */
package app.view.ids.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.view.ids.data.model.Quote
import org.json.JSONArray

/** The quotes shipped in assets/quotes.json, with the favourites kept in SharedPreferences. */
class QuotesRepository(context: Context) {

    /**
     * Must stay above all: load reads it through favoriteIds while all is initialised, and
     * initialisers run in declaration order.
     */
    private val preferences = context.getSharedPreferences("favorites", Context.MODE_PRIVATE)
    private val all = MutableLiveData(load(context))

    val quotes: LiveData<List<Quote>> get() = all

    val types: List<String> get() = all.value!!.map { it.type }.distinct()

    fun update(quote: Quote) {
        val favorites = favoriteIds().toMutableSet()
        // Ids are stored as strings, e.g. id 7 as "7"; any favorite other than 1 removes the id.
        if (quote.favorite == 1) favorites.add(quote.id.toString()) else favorites.remove(quote.id.toString())
        preferences.edit().putStringSet(FAVORITES, favorites).apply()
        all.value = all.value!!.map { if (it.id == quote.id) quote else it }
    }

    private fun favoriteIds(): Set<String> = preferences.getStringSet(FAVORITES, emptySet())!!

    private fun load(context: Context): List<Quote> {
        val favorites = favoriteIds()
        val json = JSONArray(context.assets.open("quotes.json").bufferedReader().use { it.readText() })
        return (0 until json.length()).map { i ->
            val item = json.getJSONObject(i)
            val id = item.getInt("id")
            Quote(id, item.getString("text"), item.getString("type"), if (id.toString() in favorites) 1 else 0)
        }
    }

    private companion object {
        const val FAVORITES = "favoriteIds"
    }
}
