package app.device.ui

// The forgot-password route's callbacks under the names ComposeEffects.RouteContent takes:
// w4_2 opens the next route with a value (NavigationRoutes), v4_2 goes back (NavigationLambda).
typealias w4_2 = NavigationRoutes
typealias v4_2 = NavigationLambda
