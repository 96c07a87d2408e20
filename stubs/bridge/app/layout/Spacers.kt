package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// app.layout.Spacers.spacer = Spacer(modifier) in compiled form.
object Spacers {
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = layout.Policies.spacer(modifier, composer, 0)
}
