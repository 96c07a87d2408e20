package app.layout

import androidx.compose.runtime.Composer
import app.flowx.ui.ComposeEffects

/** ComposeEffects.renderConditionalLayout under the name its restart lambda (ComposeContentLambda mode 5) calls. */
internal fun renderConditionalLayout(
    state: x.k, onDismiss: () -> Unit, builder: j0.e_2, modifier: j1.q_2, enabled: Boolean, content: f1.a_2,
    composer: Composer, changed: Int,
) = ComposeEffects.renderConditionalLayout(state, onDismiss, builder, modifier, enabled, content, composer, changed)
