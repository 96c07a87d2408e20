package app.checkout

// The search screen's names for its two one-argument callbacks (SearchResultsContent): a query
// sent from the field, a recent entry or a suggestion is handled, each edit of the field is
// handed on as the new query.
internal fun ((String) -> Unit).handle(query: String) {
    invoke(query)
}

internal fun ((String) -> Unit).onQueryChange(query: String) {
    invoke(query)
}
