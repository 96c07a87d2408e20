/*
 * Returns one value derived from the wrapped Compose state, with variant choosing which one.
 * Invoking it casts the state's value to the type that variant expects.
 */
package app.device.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry

/** Значения, вычисляемые из одного состояния; вариант выбирает, какое именно. */
class UpdateStateSelector(private val state: State<*>, private val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        // Maps step 0, 1 and 2 to 1/3, 2/3 and 1.0.
        0 -> (((state.value as FilterSetupUiState).step + 1) / 3.0f)
        1 -> ((state.value as List<*>).filter { (it as NavBackStackEntry).b.a == "composable" })
        2 -> (state.value as Offset)
        3 -> (state.value as Offset)
        4 -> (state.value as Float)
        5 -> ((state.value as Number).toFloat() > 0f)
        else -> ((state.value as Number).toFloat() > 0f)
    }
}
