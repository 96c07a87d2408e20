package app.screens

// app.screens.j1_2 = PopUpToBuilder (a = inclusive)
typealias j1_2 = androidx.navigation.PopUpToBuilder
