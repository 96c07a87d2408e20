package handlers

import androidx.compose.runtime.MutableFloatState

// handlers.k2: the motion duration scale whose scale-factor state (a) the window recomposer collects
// the animation scale into (compose-ui's own MotionDurationScaleImpl is file-private)
class k2(@JvmField val a: MutableFloatState)
