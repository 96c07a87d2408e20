/*
 * Wraps eleven constructor values and passes them in the same order as arguments to ProductTile
 * when the object is invoked as a composable, so a caller can hold one call's arguments and run it
 * later.
 */
package app.checkout

import app.marketplace.MarketplaceCartLine

class FeedComposable(
    private val config: MarketplaceCartLine,
    private val title: String,
    private val enabled: Double,
    private val subtitle: Double?,
    private val fallback: String,
    private val tag: Boolean,
    private val onConfirm: () -> Unit,
    private val formatter: (Any?) -> Any?,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
    private val onReset: () -> Unit,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        ProductTile(
            config,
            title,
            enabled,
            subtitle,
            fallback,
            tag,
            onConfirm,
            formatter,
            onDismiss,
            onCancel,
            onReset,
        )
    }
}
