package d5

// d5.p_2 = DialogNavigator
typealias p_2 = androidx.navigation.compose.DialogNavigator
