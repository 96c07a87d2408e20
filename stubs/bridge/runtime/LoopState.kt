package runtime

typealias LoopState = androidx.compose.runtime.MonotonicFrameClock
