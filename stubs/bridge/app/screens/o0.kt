package app.screens

// app.screens.o0 = NavGraphBuilder (the scope the device routes are registered on)
typealias o0 = androidx.navigation.NavGraphBuilder
