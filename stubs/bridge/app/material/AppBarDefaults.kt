@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.material

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer

// app.material.AppBarDefaults = TopAppBarDefaults: defaultHeight = TopAppBarExpandedHeight (dp value),
// colors(containerColor) = topAppBarColors(containerColor) (t0.u9_2.a).
object AppBarDefaults {
    @JvmField val defaultHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value
    @JvmStatic fun colors(containerColor: Long, composer: Composer): TopAppBarColors = t0.u9_2.a(containerColor, composer)
}
