package app.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// app.material.IconView.show = material3 Icon(imageVector, contentDescription, modifier, tint) in compiled form.
object IconView {
    @JvmStatic fun show(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
                        changed: Int, default: Int) =
        t0.M3.icon(icon, contentDescription, modifier, tint, composer, changed, default)
}
