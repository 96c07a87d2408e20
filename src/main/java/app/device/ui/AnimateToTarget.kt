package app.device.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State

/**
 * One step of an animated value that follows its target channel (SetupCoroutine.collectItems):
 * unless [target] is the target already, animates to it with the spec held in [spec], then hands
 * the reached value to the listener held in [listener], if there is one.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> animateToTarget(target: T, animatable: Animatable<*, *>, spec: State<*>, listener: State<*>) {
    val animated = animatable as Animatable<T, *>
    if (target != animated.targetValue) {
        animated.animateTo(target, spec.value as AnimationSpec<T>)
        (listener.value as ((T) -> Unit)?)?.invoke(animated.value)
    }
}
