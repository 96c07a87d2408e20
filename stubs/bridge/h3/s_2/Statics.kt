@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("PopupLayoutStatics")
package h3.s_2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.window.PopupLayout

// Statics of PopupLayout (typealias h3.s_2): i = the private parentLayoutCoordinates getter.
internal fun i(popup: PopupLayout): LayoutCoordinates? =
    PopupLayout::class.java.getDeclaredMethod("getParentLayoutCoordinates")
        .apply { isAccessible = true }.invoke(popup) as LayoutCoordinates?
