package app.device.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.input.ImeAction

/**
 * The search field's keyboard Done (ValveBrandCardLambda's store panel): the field's default Done
 * action, which closes the keyboard. [target] is the handler the panel captured with it.
 */
class DoneAction(@Suppress("unused") private val target: UriHandler, @Suppress("unused") private val kind: Int) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        scope.defaultKeyboardAction(ImeAction.Done)
    }
}
