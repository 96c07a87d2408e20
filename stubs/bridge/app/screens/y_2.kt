package app.screens

// app.screens.y_2 = NavController (members in NavMembers.kt)
typealias y_2 = androidx.navigation.NavController
