package app.screens

// The app's NavController name: the NavHostController that rememberNavController gives
// (NavigationLambda and NavigationRoutes take a NavHostController).
typealias NavController = androidx.navigation.NavHostController
