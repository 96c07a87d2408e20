package app.screens

// app.screens.m_2 = NavBackStackEntry (b = destination)
typealias m_2 = androidx.navigation.NavBackStackEntry
