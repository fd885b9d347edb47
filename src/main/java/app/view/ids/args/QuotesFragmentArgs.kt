package app.view.ids.args

/** QuotesFragment's navigation argument. */
data class QuotesFragmentArgs(val quotesType: String)
