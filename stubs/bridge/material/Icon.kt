package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon(ImageVector, contentDescription, modifier, tint) in compiled form (tint packed). */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    t0.M3.icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
