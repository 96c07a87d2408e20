package d2

// d2.a_2 = DataPointAtTime (one sample of VelocityTracker1D).
internal typealias a_2 = androidx.compose.ui.input.pointer.util.DataPointAtTime
