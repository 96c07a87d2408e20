package app.screens

// app.screens.DeliveryAddress = NavigatorState (pop = pop(entry, saveState = false))
typealias DeliveryAddress = androidx.navigation.NavigatorState

internal fun androidx.navigation.NavigatorState.pop(popUpTo: androidx.navigation.NavBackStackEntry) = pop(popUpTo, false)
