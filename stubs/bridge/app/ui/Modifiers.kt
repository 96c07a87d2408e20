package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// app.ui.Modifiers.materialize = Composer.materialize(modifier).
object Modifiers {
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = j1.a_2.c(modifier, composer)
}
