package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// app.ui.* are the foundation-layout names of package b0 under another package: app.ui.c_2 = b0.c_2 (b = Spacer)
object c_2 {
    @JvmStatic fun b(modifier: Modifier, composer: Composer) = b0.c_2.b(modifier, composer)
}
