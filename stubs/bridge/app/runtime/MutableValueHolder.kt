package app.runtime

// app.runtime.MutableValueHolder = MutableState (its getValue() member is in h-r8).
typealias MutableValueHolder = androidx.compose.runtime.MutableState<Any?>
