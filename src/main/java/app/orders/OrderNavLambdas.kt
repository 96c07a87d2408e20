package app.orders

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/** The orders graph's option and argument blocks: the detail opens once on top, order ids are strings. */
object OrderNavLambdas {
    @JvmField val detailNavOptions: (NavOptionsBuilder) -> Unit = { it.launchSingleTop = true }
    @JvmField val detailArgument: (NavArgumentBuilder) -> Unit = { it.type = NavType.StringType }
    @JvmField val chatArgument: (NavArgumentBuilder) -> Unit = { it.type = NavType.StringType }
}
