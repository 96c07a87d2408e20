package app.screens

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State

// v.q0 (MutableTransitionState<Boolean>): c = the target state, read as a State.
internal val MutableTransitionState<Boolean>.c: State<Boolean>
    get() = object : State<Boolean> {
        override val value: Boolean get() = targetState
    }
