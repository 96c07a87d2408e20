package app.screens

// app.screens.q0 = NavHostController
typealias q0 = androidx.navigation.NavHostController
