package handlers

import androidx.compose.runtime.MutableFloatState

// handlers.k2: the holder whose float state (a) a float flow is collected into
class k2(@JvmField val a: MutableFloatState)
