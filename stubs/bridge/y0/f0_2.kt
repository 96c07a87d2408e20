package y0

// y0.f0_2 = compose-runtime's change list Operations (internal)
internal typealias f0_2 = androidx.compose.runtime.changelist.Operations
