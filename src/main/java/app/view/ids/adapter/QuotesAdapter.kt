/*
 * Binds each Quote in items to a quote_item card and turns every button press into a Callback call
 * carrying that quote, its text or the card view; the callback does the real work. Besides items
 * the adapter keeps no state, and assigning items does not notify the RecyclerView, so its owner
 * has to.
 */
package app.view.ids.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.ids.data.model.Quote
import com.google.android.material.button.MaterialButton
import com.talnolor.positivequotesdaily.R

/** Quote cards; each of a card's buttons hands its quote to the [Callback]. */
open class QuotesAdapter(private val callback: Callback, private val context: Context? = null) :
    RecyclerView.Adapter<QuotesAdapter.ViewHolder>() {

    interface Callback {
        fun showShareMenu(view: View, screenToShot: View, contentToShare: String)
        fun loadImage(imageView: ImageView)
        fun saveImage(view: View)
        fun toggleFavorite(quote: Quote, favButton: MaterialButton)
        fun copyText(contentText: String)
        fun openEditFragment(id: Int)
    }

    var items: List<Quote> = emptyList()

    /**
     * Runs once per inflated card; a layout lacking one of these ids fails here with a
     * NullPointerException, because the fields are non-null.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: View = view.findViewById(R.id.mainCard)
        val image: ImageView = view.findViewById(R.id.imageView)
        val text: TextView = view.findViewById(R.id.quotesText)
        val fav: MaterialButton = view.findViewById(R.id.btnFav)
        val share: View = view.findViewById(R.id.btnShare)
        val save: View = view.findViewById(R.id.btnSave)
        val copy: View = view.findViewById(R.id.btnCopy)
        val edit: View = view.findViewById(R.id.btnEdit)
    }

    /**
     * Without a given context the parent's is used, so the card takes the RecyclerView's theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context ?: parent.context).inflate(R.layout.quote_item, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val quote = items[position]
        holder.text.text = quote.text
        callback.loadImage(holder.image)
        // The tint is set in both cases, so a recycled holder never keeps the previous quote's
        // colour; any value other than 0 counts as a favourite.
        holder.fav.setIconTintResource(if (quote.favorite == 0) R.color.favBlack else R.color.favRed)
        // Listeners are replaced on every bind, so a recycled holder always reports the quote now
        // at its position.
        holder.fav.setOnClickListener { callback.toggleFavorite(quote, holder.fav) }
        holder.share.setOnClickListener { callback.showShareMenu(it, holder.card, quote.text) }
        holder.save.setOnClickListener { callback.saveImage(holder.card) }
        holder.copy.setOnClickListener { callback.copyText(quote.text) }
        holder.edit.setOnClickListener { callback.openEditFragment(quote.id) }
    }
}
