package app.screens

import mf.n_2
import q1.d2_2
import q1.p1_2
import v.k1_2
import v.q0
import x0.n2_2
import x0.w0_2
import kotlin.jvm.internal.Ref

/**
 * Handles one of two single-argument callbacks, chosen by [kind]: popping a back stack entry,
 * or updating a layer's scale, alpha and transform origin.
 */
class GraphicsLayerUpdater : (Any?) -> Unit {
    /**
     * kind is 0 when built by the back stack constructor and 1 when built by the layer
     * constructor; the other fields mean different things per kind.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val fourth: Any?

    constructor(popped: Ref.BooleanRef, handled: Ref.BooleanRef, controller: NavController2, saveState: Boolean, savedState: n_2<*>) {
        this.kind = 0
        this.first = popped
        this.second = handled
        this.third = controller
        this.flag = saveState
        this.fourth = savedState
    }

    constructor(reducedMotion: Boolean, transition: q0, transformOrigin: w0_2<*>, scale: k1_2, alpha: k1_2) {
        this.kind = 1
        // In this kind flag holds reduced motion; in kind 0 it holds saveState.
        this.flag = reducedMotion
        this.first = transition
        this.second = transformOrigin
        this.third = scale
        this.fourth = alpha
    }

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val entry = input as BackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as Ref.BooleanRef).element = true
                val controller = third as NavController2
                val savedState = fourth as n_2<*>
                controller.popEntry(entry, flag, savedState)
            }
            else -> {
                val scope = input as p1_2
                val scale = third as n2_2<*>
                val expanded = (first as q0).c
                val reducedMotion = flag
                // With reduced motion the values jump straight to the target state instead of following the animation.
                scope.e(if (!reducedMotion) (scale.value as Number).toFloat() else if (expanded.value as Boolean) 1.0f else 0.8f)
                scope.f(if (!reducedMotion) (scale.value as Number).toFloat() else if (expanded.value as Boolean) 1.0f else 0.8f)
                scope.b(if (!reducedMotion) ((fourth as n2_2<*>).value as Number).toFloat() else if (expanded.value as Boolean) 1.0f else 0.0f)
                // The transform origin always comes from the state, with or without reduced
                // motion.
                scope.l(((second as w0_2<*>).value as d2_2).a)
            }
        }
    }
}
