package app.checkout

/**
 * The search screen's dismiss hook, under the name its callers use: SearchResultsContent calls
 * dismiss() once a search is sent, and the shared callback dispatcher (app.http.SwitchLambda)
 * invokes it. The screen that shows the search passes its own.
 */
interface OrderDetailDto : () -> Unit {
    fun dismiss()
}
