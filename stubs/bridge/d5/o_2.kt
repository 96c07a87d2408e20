package d5

// d5.o_2 = DialogNavigator.Destination (its content is read through the member `i`, see h-ub.kt.in).
typealias o_2 = androidx.navigation.compose.DialogNavigator.Destination
