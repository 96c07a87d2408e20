package app.ui.screens

// NavDestination.f = id (the compiled composable() copy in AppScreens writes it)
internal var androidx.navigation.NavDestination.f: Int
    get() = id
    set(value) { id = value }
