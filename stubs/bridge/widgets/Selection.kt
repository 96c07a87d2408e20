package widgets

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal

// Bridge: foundation's text selection colours and the selection handle's draw block under the names
// the compiled-form callers use.

val LocalSelectionColors: ProvidableCompositionLocal<TextSelectionColors> get() = LocalTextSelectionColors

/** The handle's draw block (drawSelectionHandle's cache lambda: the handle image tinted, drawn when [iconVisible]). */
fun SelectionDraw(handleColor: Long, iconVisible: Function0<*>, isLeft: Boolean): Any =
    Class.forName("androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt\$drawSelectionHandle\$1\$1\$1")
        .getDeclaredConstructor(Long::class.javaPrimitiveType, Function0::class.java, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .newInstance(handleColor, iconVisible, isLeft)
