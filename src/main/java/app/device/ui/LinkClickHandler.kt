package app.device.ui

/** A search result's tap handler (SearchResultsContent, CheckoutLambda): takes the tapped result. */
typealias LinkClickHandler = (Any?) -> Unit
