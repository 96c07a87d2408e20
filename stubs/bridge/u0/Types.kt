package u0

typealias s0_2 = androidx.compose.foundation.layout.WindowInsets
