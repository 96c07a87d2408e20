package app.screens

// app.screens.v0_2 = NavOptionsBuilder (a/b = popUpTo by id/route, b = launchSingleTop)
typealias v0_2 = androidx.navigation.NavOptionsBuilder
