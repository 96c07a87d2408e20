package v

import androidx.compose.animation.core.InfiniteTransition

// InfiniteTransition's per-value animation state (v.k0_2), the spec it runs and the
// animation it builds from them (v.f1_2 = TargetBasedAnimation(spec, converter, initial, target,
// initialVelocity)). Renamed members are in stubs/bridge-members/h-da.kt.in.
typealias k0_2 = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>
typealias f1_2 = androidx.compose.animation.core.TargetBasedAnimation<Any?, androidx.compose.animation.core.AnimationVector>

/** Private fields that compiled-form code writes: the state's transition and startOnTheNextFrame, the transition's refreshChildNeeded. */
object K0Fields {
    private val stateClass = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState::class.java
    private val outer = stateClass.getDeclaredField("this\$0").apply { isAccessible = true }
    private val startOnNextFrame = stateClass.getDeclaredField("startOnTheNextFrame").apply { isAccessible = true }

    fun transition(state: InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>): InfiniteTransition =
        outer.get(state) as InfiniteTransition

    fun setStartOnTheNextFrame(state: InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>, value: Boolean) = startOnNextFrame.setBoolean(state, value)

    fun startOnTheNextFrame(state: InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>): Boolean = startOnNextFrame.getBoolean(state)

    private val refreshChild = androidx.compose.animation.core.InfiniteTransition::class.java
        .getDeclaredField("refreshChildNeeded\$delegate").apply { isAccessible = true }

    /** The transition's refreshChildNeeded state (the state behind its private property). */
    @Suppress("UNCHECKED_CAST")
    fun refreshChildNeeded(transition: androidx.compose.animation.core.InfiniteTransition): androidx.compose.runtime.MutableState<Boolean> =
        refreshChild.get(transition) as androidx.compose.runtime.MutableState<Boolean>
}
