package ui.platform

import androidx.compose.runtime.CompositionLocal

// The statics of androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (a file facade, which
// Kotlin code cannot name): b = LocalContext, f = LocalView, and the deprecated LifecycleOwner getter.
object AndroidCompositionLocals_androidKt {
    @JvmField val b: CompositionLocal<android.content.Context> = androidx.compose.ui.platform.LocalContext
    @JvmField val f: CompositionLocal<android.view.View> = androidx.compose.ui.platform.LocalView

    @JvmStatic
    fun getLocalLifecycleOwner(): CompositionLocal<androidx.lifecycle.LifecycleOwner> =
        androidx.lifecycle.compose.LocalLifecycleOwner
}
