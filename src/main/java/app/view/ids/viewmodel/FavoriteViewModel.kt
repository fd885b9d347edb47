/*
 * Exposes the favourites of its own QuotesRepository; every update through that repository reruns
 * the filter, so a quote whose favorite drops to 0 leaves the list.
 */
package app.view.ids.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.view.ids.data.QuotesRepository
import app.view.ids.data.model.Quote

class FavoriteViewModel(application: Application) : AndroidViewModel(application) {
    val repository = QuotesRepository(application)
    val favorites: LiveData<List<Quote>> = Transformations.map(repository.quotes) { all ->
        all.filter { it.favorite == 1 }
    }
}
