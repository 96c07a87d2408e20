package app.device.sync

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Effect body that keeps animatable following targetValue: a new specified target on another line
 * (other y) starts an animation to it; a move along the same line or an unspecified target snaps. The
 * completion and kind arguments of the compiled form are unused.
 */
@Suppress("UNUSED_PARAMETER")
fun TargetFollower(
    targetValue: State<Offset>,
    animatable: Animatable<Offset, AnimationVector2D>,
    completion: Continuation<*>?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { targetValue.value }.collect { target ->
        if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
            launch { animatable.animateTo(target, androidx.compose.foundation.text.selection.MagnifierSpringSpec) }
        } else {
            animatable.snapTo(target)
        }
    }
}
