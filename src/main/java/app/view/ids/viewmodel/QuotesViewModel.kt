/*
 * Reads quotesType once from the saved state, which holds the fragment's arguments, and refilters
 * its own repository's quotes on every emission.
 */
package app.view.ids.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import app.view.ids.data.QuotesRepository
import app.view.ids.data.model.Quote

/** The quotes of the type that the fragment's `quotesType` argument names. */
class QuotesViewModel(application: Application, state: SavedStateHandle) : AndroidViewModel(application) {
    val repository = QuotesRepository(application)
    /**
     * Null when the argument is absent; every type is non-null, so the list is then empty.
     */
    private val quotesType: String? = state["quotesType"]
    val quotes: LiveData<List<Quote>> = Transformations.map(repository.quotes) { all ->
        all.filter { it.type == quotesType }
    }
}
