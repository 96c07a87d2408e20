package d2

// d2.b_2 = VelocityTracker.
typealias b_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
