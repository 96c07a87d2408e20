package app.screens

// app.screens.k0_2 = NavDestination (f = id)
typealias k0_2 = androidx.navigation.NavDestination
