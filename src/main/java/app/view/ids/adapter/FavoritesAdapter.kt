/*
 * Overrides nothing, so cards bind exactly as in QuotesAdapter; its Callback remains a
 * QuotesAdapter.Callback.
 */
package app.view.ids.adapter

import android.content.Context

/** The favourites' cards: the same cards as [QuotesAdapter], inflated with the given context. */
class FavoritesAdapter(callback: Callback, context: Context) : QuotesAdapter(callback, context) {
    interface Callback : QuotesAdapter.Callback
}
