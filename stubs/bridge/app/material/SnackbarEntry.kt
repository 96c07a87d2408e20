package app.material

// app.material.SnackbarEntry = material3 SnackbarHostState (what the snackbar host shows).
typealias SnackbarEntry = androidx.compose.material3.SnackbarHostState
