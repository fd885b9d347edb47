package app.view.ids.data.model

/** One quote of the shipped data; [favorite] is 1 for a favourite, else 0. */
data class Quote(val id: Int, val text: String, val type: String, var favorite: Int = 0)
