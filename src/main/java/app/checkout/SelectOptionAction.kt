package app.checkout

import androidx.compose.runtime.MutableState

/** Click on a dropdown item: closes the menu held in menuState, then reports key to onSelect. */
class SelectOptionAction(
    private val onSelect: (String) -> Unit,
    private val key: String,
    private val menuState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (menuState as MutableState<Boolean>).value = false
        onSelect(key)
    }
}
