/*
 * Cases 0 and 1 navigate to signIn with popUpTo(0) inclusive. Case 2 and any other value call
 * popBackStack, which pops one screen. Its Boolean result is ignored.
 */
package app.auth

import androidx.navigation.NavController

class SignInNavigationAction(val navController: NavController, val switchCase: Int) :
    () -> Unit {
    override fun invoke() {
        when (switchCase) {
            0 -> {
                navController.navigate("signIn") { popUpTo(0) { inclusive = true } }
            }

            1 -> {
                navController.navigate("signIn") { popUpTo(0) { inclusive = true } }
            }

            2 -> {
                navController.popBackStack()
            }

            else -> {
                navController.popBackStack()
            }
        }
    }
}
