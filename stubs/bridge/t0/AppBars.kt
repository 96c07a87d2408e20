@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package t0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 TopAppBar (a) and CenterAlignedTopAppBar (c) in compiled form; scrollBehavior removed by R8. */
object x_2 {
    @JvmStatic fun a(title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
                     windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int, default: Int) =
        M3.topAppBar(false, uc(title), modifier, uc(navigationIcon), uc(actions), expandedHeight, windowInsets, colors, null,
            composer, changed, default)

    @JvmStatic fun c(title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
                     windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int, default: Int) =
        M3.topAppBar(true, uc(title), modifier, uc(navigationIcon), uc(actions), expandedHeight, windowInsets, colors, null,
            composer, changed, default)
}

/**
 * TopAppBarDefaults colours: a = topAppBarColors(containerColor), c = centerAlignedTopAppBarColors(containerColor,
 * titleContentColor, actionIconContentColor) with its $default mask (real 5-colour layout).
 */
object u9_2 {
    @JvmStatic fun a(containerColor: Long, composer: Composer): TopAppBarColors =
        M3.appBarColors(false, containerColor, 0L, 0L, 0L, 0L, composer, 0, 0b11110)

    @JvmStatic fun c(containerColor: Long, titleContentColor: Long, actionIconContentColor: Long, composer: Composer, default: Int): TopAppBarColors =
        M3.appBarColors(true, containerColor, 0L, 0L, titleContentColor, actionIconContentColor, composer, 0, default)
}

