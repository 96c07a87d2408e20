/*
 * Turns a String argument into a navigation action on the held NavHostController, and caseIndex
 * chooses the route. The action either navigates to a route built from the argument, or pops the
 * back stack. Cases 4 and 6 to 8 add work: case 4 also sends an analytics event, and cases 6 to 8
 * URL-encode the argument and pass a second routing argument from NavigationLambda.
 */
package app.device.ui

import android.net.Uri
import androidx.navigation.NavHostController
import app.auth.NavigationLambda
import app.push.Analytics
import app.push.AnalyticsEvent

class NavigationRoutes(
    private val navigator: NavHostController,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val deviceId = p1 as String
                navigator.navigate("detail/$deviceId")
            }
            1 -> {
                // The argument is not used here, but the cast still requires a String.
                p1 as String
                navigator.popBackStack()
            }
            2 -> {
                val deviceId = p1 as String
                navigator.navigate("tdsHistory/$deviceId")
            }
            3 -> {
                val deviceId = p1 as String
                navigator.navigate("waterFlow/$deviceId")
            }
            4 -> {
                val orderId = p1 as String
                navigator.popBackStack()
                // trySend does not wait and its result is ignored, so an event that cannot be
                // accepted at once is lost. The back stack is popped before the event is sent.
                Analytics.events.trySend(
                    AnalyticsEvent(
                        eventName = "marketplace_order_status",
                        orderId = orderId
                    )
                )
            }
            5 -> {
                val orderId = p1 as String
                navigator.navigate("order_detail/$orderId")
            }
            6 -> {
                val email = (p1 as String).trim()

                // For example, " x y " trims to "x y" and becomes forgotPassword?email=x%20y.
                // Blank or whitespace-only input opens forgotPassword with no query.
                if (email.length == 0) {
                    navigator.navigate("forgotPassword", NavigationLambda.signInTabRoute)
                } else {
                    navigator.navigate(
                        "forgotPassword?email=" + Uri.encode(email),
                        NavigationLambda.signInTabRoute
                    )
                }
            }
            7 -> {
                val sentEmail = p1 as String
                // Unlike case 6, the argument is neither trimmed nor checked for blank before it
                // is encoded into the path.
                navigator.navigate(
                    "resetPassword/" + Uri.encode(sentEmail),
                    NavigationLambda.signInArgRouteAlt
                )
            }
            else -> {
                val email = p1 as String
                navigator.navigate(
                    "verifyEmail/" + Uri.encode(email),
                    NavigationLambda.signUpRouteAlt
                )
            }
        }
    }
}
