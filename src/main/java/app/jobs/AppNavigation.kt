package app.jobs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Image
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector

/** Statics that the compiled-form code reaches under one name: shared icons and geometry helpers. */
object AppNavigation {
    /** The close cross of dialogs and sheets. */
    @JvmStatic
    fun closeIcon(): ImageVector = Icons.Filled.Close

    /** Shown where a product has no picture. */
    @JvmStatic
    fun placeholderIcon(): ImageVector = Icons.Outlined.Image

    /** Rect(offset, size) over packed values: two floats each, x or width in the high 32 bits. */
    @JvmStatic
    fun rectOf(offset: Long, size: Long): Rect = Rect(
        Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())),
        Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
    )
}
