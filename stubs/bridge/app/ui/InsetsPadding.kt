package app.ui

import androidx.compose.foundation.layout.WindowInsets

/** app.ui.k2 = InspectableValueKt: a = NoInspectorInfo. */
object k2 {
    @JvmField val a: Any = androidx.compose.ui.platform.NoInspectorInfo
}

/** app.ui.j2_2 kind 1: foundation's windowInsetsPadding(insets) factory for `composed`, the library's own lambda. */
@Suppress("UNUSED_PARAMETER")
fun j2_2(kind: Int, insets: WindowInsets): Any =
    b0.libraryLambda("androidx.compose.foundation.layout.WindowInsetsPaddingKt\$windowInsetsPadding\$2", insets)
