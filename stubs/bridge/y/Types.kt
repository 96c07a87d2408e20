package y

typealias n0_2 = androidx.compose.foundation.gestures.Orientation
