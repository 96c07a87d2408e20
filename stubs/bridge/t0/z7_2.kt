package t0

// t0.z7_2 = material3 SliderState (the state x7.d, SliderImpl, takes).
typealias z7_2 = androidx.compose.material3.SliderState
