package y

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * y.w1_2 = TapGestureDetectorKt in compiled form. d = detectTapGestures$default as R8 left it: only
 * onTap is passed (the second slot is unused); mask bit 3 leaves onTap out.
 */
object w1_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    suspend fun d(scope: PointerInputScope, unused: Any?, onTap: Function1<*, *>?, mask: Int) {
        val tap = if (mask and 8 != 0) null else onTap as ((Offset) -> Unit)?
        scope.detectTapGestures(onTap = tap)
    }
}
