package app.navigation

/** The navigator a hosted graph runs on. */
typealias Navigator = androidx.navigation.NavHostController
