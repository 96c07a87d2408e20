package d5

// d5.j = ComposeNavigator (c = isPop)
typealias j = androidx.navigation.compose.ComposeNavigator
