package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier) in compiled form, as a top-level `layout.Spacer`. */
fun Spacer(modifier: Modifier, composer: Composer) = Policies.spacer(modifier, composer, 0)
