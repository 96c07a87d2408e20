/*
 * Maps an action code to calls on a NavHostController: most listed codes open a fixed route, while
 * code 8, code 23 and every unlisted code call k().
 */
package app.device.ui

import androidx.navigation.NavHostController

class NavigationLambda(
    private val navigator: NavHostController,
    private val actionType: Int
) : Function0<Unit> {

    override fun invoke() {
        // Any code missing from this list, such as 4 or 5, only calls k() once.
        when (actionType) {
            0 -> navigator.navigate("addDevice")
            1 -> navigator.navigate("billing")
            2 -> navigator.navigate("filterSetup")
            3 -> navigator.navigate("notifications")
            7 -> navigator.navigate("tdsAbout")
            // k() runs before filterSetup is opened, the route that codes 2 and 14 open directly.
            8 -> { navigator.k(); navigator.navigate("filterSetup") }
            14 -> navigator.navigate("filterSetup")
            23 -> { navigator.k(); navigator.k() }
            28 -> navigator.navigate("signUp")
            else -> navigator.k()
        }
    }

}
