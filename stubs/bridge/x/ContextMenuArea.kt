package x

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.ui.unit.IntOffset

// x = compose foundation context menu: ContextMenuPopupPositionProvider (e_2; `x.e_2(packedIntOffset)` builds it), ContextMenuKey (d_2.a).
internal typealias e_2 = ContextMenuPopupPositionProvider

internal fun e_2(position: Long): ContextMenuPopupPositionProvider = ContextMenuPopupPositionProvider(IntOffset(position))

object d_2 {
    /** ContextMenuKey (a private object), the pointer input key of the context menu gestures */
    @JvmField val a: Any = Class.forName("androidx.compose.foundation.contextmenu.ContextMenuKey")
        .getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
}
