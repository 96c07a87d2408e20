package app.screens

// app.screens.NavController = the NavHostController that the screens hand to NavigationRoutes and
// NavigationLambda.
typealias NavController = androidx.navigation.NavHostController
