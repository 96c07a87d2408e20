package app.http

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout

// Members that SwitchLambda's popup check (variant 22) calls under their R8 / JVM names.
internal fun LayoutCoordinates.k(): Boolean = isAttached
internal fun PopupLayout.getPopupContentSize_bOM6tXw(): IntSize? = popupContentSize
