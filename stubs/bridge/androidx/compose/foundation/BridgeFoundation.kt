// R8-renamed classes of compose-foundation: a_2 = BackgroundKt + ClickableKt, d_2 = IndicationKt.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    // background(color, shape)
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    // background(brush, shape, alpha)$default: bit 1 shape, bit 2 alpha
    @JvmStatic fun a(modifier: Modifier, brush: Brush, shape: Shape?, dflt: Int): Modifier =
        modifier.background(brush, if (dflt and 2 != 0 || shape == null) RectangleShape else shape)
    // clickable(enabled, onClickLabel, role, onClick)$default: bit 0 enabled, bit 1 onClickLabel, bit 2 role
    @JvmStatic fun f(role: Role?, onClick: () -> Any?, modifier: Modifier, enabled: Boolean, dflt: Int): Modifier =
        modifier.clickable(
            enabled = if (dflt and 1 != 0) true else enabled,
            role = if (dflt and 4 != 0) null else role,
            onClick = { onClick() }
        )
    // clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
    @JvmStatic fun d(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Role?, onClick: () -> Unit
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
    // clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)$default: bit 2 enabled, 3 label, 4 role
    @JvmStatic fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Role?, onClick: () -> Unit, dflt: Int
    ): Modifier = modifier.clickable(
        interactionSource, indication, if (dflt and 4 != 0) true else enabled, null,
        if (dflt and 16 != 0) null else role, onClick
    )
}

object d_2 {
    @JvmField val a: ProvidableCompositionLocal<Indication> = LocalIndication
    @JvmStatic fun a(modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.InteractionSource, indication: Indication?): Modifier =
        modifier.indication(interactionSource, indication)
}
