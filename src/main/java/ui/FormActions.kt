package ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/** Opens (kind 10) or closes (kind 9, the back arrow) the booking form; either way it starts at step 0. */
class FormVisibilityAction(
    private val stepState: MutableIntState,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        stepState.intValue = 0
        visibleState.value = kind == 10
    }
}

/** Sets [state] to the number it receives (the booking form's current step). */
class IntStateCallback(private val state: MutableIntState, private val kind: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.intValue = value
    }
}

/** The height of the system navigation bar, kept free below scrolling content. */
@Composable
fun bottomBarInset(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
