package app.material

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// app.material.TopBars.topBar = material3 TopAppBar in compiled form (t0.x_2.a; scrollBehavior removed).
object TopBars {
    @JvmStatic fun topBar(title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
                          windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int, default: Int) =
        t0.x_2.a(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, default)
}
