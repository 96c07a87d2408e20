package v

// v.k1_2 = Transition.TransitionAnimationState (a State driven by a transition).
typealias k1_2 = androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>
