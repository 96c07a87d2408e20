package c5

// c5.w0_2 = NavType (the type a NavArgument.Builder holds)
typealias w0_2 = androidx.navigation.NavType<*>
