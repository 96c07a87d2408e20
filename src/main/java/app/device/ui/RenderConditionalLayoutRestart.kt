package app.device.ui

import androidx.compose.foundation.contextmenu.ContextMenuState

// The restart lambda of ComposeEffects.renderConditionalLayout: ComposeContentLambda
// mode 5, built with the states in the order renderConditionalLayout hands them.
@Suppress("UNCHECKED_CAST")
internal fun renderConditionalLayoutRestart(
    state: ContextMenuState,
    onDismiss: yf.a_2,
    builder: j0.e_2,
    modifier: androidx.compose.ui.Modifier?,
    enabled: Boolean,
    content: f1.a_2,
    changed: Int,
) = ComposeContentLambda(state, onDismiss as () -> Unit, builder, modifier ?: androidx.compose.ui.Modifier, enabled, content, changed)
