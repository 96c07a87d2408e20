package x0

// x0.t_2 = ControlledComposition (the composition the Recomposer drives).
typealias t_2 = androidx.compose.runtime.ControlledComposition
