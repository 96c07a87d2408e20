package c5

// c5 = androidx.navigation: NavController (y_2; its statics are in package c5.y_2), NavHostController (q0),
// NavBackStackEntry (m_2), NavArgumentBuilder (h_2), NavType (d1_2; companion types in the a-f member template).
typealias y_2 = androidx.navigation.NavController
typealias q0 = androidx.navigation.NavHostController
typealias m_2 = androidx.navigation.NavBackStackEntry
typealias h_2 = androidx.navigation.NavArgumentBuilder
typealias d1_2 = androidx.navigation.NavType<*>
