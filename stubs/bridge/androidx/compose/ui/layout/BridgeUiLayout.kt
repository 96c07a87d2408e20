// androidx.compose.ui.layout.a_2 = LayoutIdKt + OnGloballyPositionedModifierKt.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
    @JvmStatic fun e(modifier: Modifier, onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned)
}
