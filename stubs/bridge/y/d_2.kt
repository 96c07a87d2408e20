package y

// y.d_2 = androidx.compose.foundation.gestures.BringIntoViewSpec.
typealias d_2 = androidx.compose.foundation.gestures.BringIntoViewSpec
