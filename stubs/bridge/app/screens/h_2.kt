package app.screens

// app.screens.h_2 = NavArgumentBuilder (members in the h-p bridge-members template)
typealias h_2 = androidx.navigation.NavArgumentBuilder
