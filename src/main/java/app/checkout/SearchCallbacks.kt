package app.checkout

import app.device.ui.InputCallbackDispatcher
import app.ui.ActionHandler

// The search screen's names for its two one-argument callbacks (SearchResultsContent): a query
// sent from the field, a recent entry or a suggestion is handled, each edit of the field is
// handed on as the new query.
internal fun ActionHandler.handle(query: String) {
    invoke(query)
}

internal fun InputCallbackDispatcher.onQueryChange(query: String) {
    invoke(query)
}
