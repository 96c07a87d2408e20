package app.checkout

import androidx.compose.runtime.Composer

/**
 * The customer's orders in compiled form, as OrdersContent's restart (mode 1) calls it: the body is OrdersContent
 * mode 0 (header, loader, error with the retry, placeholder, list), the restart OrdersContent mode 1.
 */
fun OrdersScreen(
    items: List<*>,
    loading: Boolean,
    emptyMessage: String?,
    onHeaderAction: () -> Unit,
    onItemClick: (Any?) -> Unit,
    actionButtonContent: app.http.SwitchLambda,
    composer: Composer,
    changed: Int,
) {
    val c = composer.startRestartGroup(-1630513426)
    OrdersContent(loading, items, emptyMessage, onHeaderAction, actionButtonContent, onItemClick).invoke(c, changed)
    c.endRestartGroup()?.updateScope(OrdersContent(items, loading, emptyMessage, onHeaderAction, onItemClick, actionButtonContent, changed))
}
