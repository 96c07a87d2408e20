package app.layout

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.flowx.ui.ComposeEffects

/** ComposeEffects.renderConditionalLayout under the name its restart lambda (ComposeContentLambda mode 5) calls. */
internal fun renderConditionalLayout(
    state: ContextMenuState, onDismiss: () -> Unit, builder: j0.e_2, modifier: Modifier, enabled: Boolean, content: f1.a_2,
    composer: Composer, changed: Int,
) = ComposeEffects.renderConditionalLayout(state, onDismiss, builder, modifier, enabled, content, composer, changed)
