package app.screens

// app.screens.NavController2 = NavController (members in NavMembers.kt)
typealias NavController2 = androidx.navigation.NavController
