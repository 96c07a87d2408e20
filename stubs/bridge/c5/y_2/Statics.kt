@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("NavControllerStatics")
package c5.y_2

// Statics of NavController (typealias c5.y_2) in compiled form.
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** navigate$default(route, navOptions): R8 removed navigatorExtras; bit 1 = navOptions takes its default. */
fun j(navController: NavController, route: String, navOptions: NavOptions?, dflt: Int) =
    navController.navigate(route, if (dflt and 2 != 0) null else navOptions)

/** popBackStack(). */
fun l(navController: NavController): Boolean = navController.popBackStack()
