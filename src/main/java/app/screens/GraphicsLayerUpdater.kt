/*
 * Bundles two callbacks in one function object, one per constructor, and invoke casts the stored
 * fields back to the types that case needs. The navigation case marks two shared flags and then
 * pops a back stack entry through the controller. The animation case writes three values and a
 * transform origin into the graphics layer each time it is called.
 */
package app.screens

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref

/**
 * Handles one of two single-argument callbacks, chosen by [kind]: popping a back stack entry,
 * or updating a layer's scale, alpha and transform origin.
 */
class GraphicsLayerUpdater : (Any?) -> Unit {
    /**
     * Set by the constructor used: 0 for the back-stack pop and 1 for the layer update. invoke
     * treats anything other than 0 as the layer case.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val fourth: Any?

    constructor(popped: Ref.BooleanRef, handled: Ref.BooleanRef, controller: androidx.navigation.NavController, saveState: Boolean, savedState: ArrayDeque<*>) {
        this.kind = 0
        this.first = popped
        this.second = handled
        this.third = controller
        this.flag = saveState
        this.fourth = savedState
    }

    constructor(reducedMotion: Boolean, transition: MutableTransitionState<Boolean>, transformOrigin: MutableState<*>, scale: Transition<*>.TransitionAnimationState<*, *>, alpha: Transition<*>.TransitionAnimationState<*, *>) {
        this.kind = 1
        this.flag = reducedMotion
        this.first = transition
        this.second = transformOrigin
        this.third = scale
        this.fourth = alpha
    }

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val entry = input as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as Ref.BooleanRef).element = true
                val controller = third as androidx.navigation.NavController
                val savedState = fourth as ArrayDeque<*>
                // The stored flag and deque are passed unchanged to popEntry together with the
                // entry.
                controller.popEntry(entry, flag, savedState)
            }
            else -> {
                val scope = input as GraphicsLayerScope
                val scale = third as State<*>
                // The expanded state is read on every layer update, so the reduced-motion values
                // follow the latest target.
                val expanded = (first as MutableTransitionState<Boolean>).c
                val reducedMotion = flag
                // With reduced motion the values jump straight to the target state instead of following the animation.
                scope.e(if (!reducedMotion) (scale.value as Number).toFloat() else if (expanded.value) 1.0f else 0.8f)
                scope.f(if (!reducedMotion) (scale.value as Number).toFloat() else if (expanded.value) 1.0f else 0.8f)
                scope.b(if (!reducedMotion) ((fourth as State<*>).value as Number).toFloat() else if (expanded.value) 1.0f else 0.0f)
                // The transform origin is applied in both modes and is taken from the stored state
                // on every call.
                scope.l(((second as MutableState<*>).value as TransformOrigin).a)
            }
        }
    }
}
