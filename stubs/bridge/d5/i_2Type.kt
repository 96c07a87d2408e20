package d5

// d5.i_2 as a type = ComposeNavigator.Destination (d5.i_2(navigator, content) in i_2.kt builds one;
// its content is read through the member `h`, see h-ub.kt.in).
typealias i_2 = androidx.navigation.compose.ComposeNavigator.Destination
