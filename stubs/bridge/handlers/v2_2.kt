package handlers

import androidx.compose.ui.graphics.GraphicsLayerScope

/** handlers.v2_2 kind 16: material3 ModalBottomSheet's graphics layer over its predictive-back progress, the library's own lambda. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun v2_2(kind: Int, predictiveBackProgress: Any): (GraphicsLayerScope) -> Unit =
    b0.libraryLambda("androidx.compose.material3.ModalBottomSheetKt\$ModalBottomSheetContent\$7\$1\$1", predictiveBackProgress)
        as (GraphicsLayerScope) -> Unit
