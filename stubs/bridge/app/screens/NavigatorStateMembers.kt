package app.screens

// NavigatorState.pop(entry) as compiled-form code calls it: pop(entry, saveState = false)
internal fun androidx.navigation.NavigatorState.pop(popUpTo: androidx.navigation.NavBackStackEntry) = pop(popUpTo, false)
