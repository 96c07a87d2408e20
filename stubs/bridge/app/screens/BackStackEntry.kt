package app.screens

// app.screens.BackStackEntry = NavBackStackEntry
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
