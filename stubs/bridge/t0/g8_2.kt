package t0

// t0.g8_2 = material3 SnackbarHostState.
typealias g8_2 = androidx.compose.material3.SnackbarHostState
