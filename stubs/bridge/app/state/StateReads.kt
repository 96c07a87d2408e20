package app.state

import androidx.compose.runtime.State

// app.state.StateReads = the R8 outline that reads a state holding a Boolean: (state.value as Boolean).
object StateReads {
    @JvmStatic fun booleanValue(state: State<*>): Boolean = state.value as Boolean
}
