/*
 * Wraps a key, a click callback, an enabled flag and an index as a composable function object that
 * renders TextInputField with those four values, passed in order and unchanged.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import app.ui.screens.TextInputField

class ActionButtonContent(
    private val key: String,
    private val onClick: (String) -> Unit,
    private val enabled: Boolean,
    private val index: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TextInputField(key, onClick, enabled, index)
    }
}
