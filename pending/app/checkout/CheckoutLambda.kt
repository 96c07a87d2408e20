/*
 * Stores a flag, an order, lists, handlers and callbacks as a function of a composer and an int.
 * Each call passes every stored value, in constructor order, to ScreenComponents.searchSuggestions
 * with that composer, so the same suggestions content can be drawn again by invoking the object.
 */
package app.checkout

import app.device.ui.InputCallbackDispatcher
import app.device.ui.LinkClickHandler
import app.focus.FocusNodeActionReference
import app.ui.ActionHandler
import app.ui.Composer
import app.ui.ScreenComponents
import app.ui.updateChangedFlags

/**
 * All inputs are held as read-only properties and nothing here changes them, so every invocation
 * draws from the same captured values.
 */
class CheckoutLambda(
    val flag: Boolean,
    val state: OrderDetailDto,
    val items: List<Any?>,
    val handler: InputCallbackDispatcher,
    val options: List<Any?>,
    val entries: List<Any?>,
    val theme: ActionHandler,
    val content: (Any?) -> Unit,
    val modifier: FocusNodeActionReference,
    val extras: List<Any?>,
    val scope: LinkClickHandler,
    val onClick: (Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val onConfirm: (Any?) -> Unit,
    changed: Int,
    val kind: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changedFlags: Int) {
        // Every kind renders the same content with a fixed set of changed flags.
        ScreenComponents.searchSuggestions(
            flag,
            state,
            items,
            handler,
            options,
            entries,
            theme,
            content,
            modifier,
            extras,
            scope,
            onClick,
            onDismiss,
            onConfirm,
            composer,
            updateChangedFlags(1086620161)
        )
    }
}
