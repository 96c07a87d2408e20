package app.support

// app.support.DeviceCache = DialogNavigator (popBackStack(entry, savedState) dismisses a dialog destination)
typealias DeviceCache = androidx.navigation.compose.DialogNavigator
