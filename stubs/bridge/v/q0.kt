package v

// v.q0 = MutableTransitionState<Boolean> (its c = target state, as a State, is in app.screens/TransitionMembers.kt).
typealias q0 = androidx.compose.animation.core.MutableTransitionState<Boolean>
