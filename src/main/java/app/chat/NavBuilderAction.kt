/*
 * Provides shared single-argument configuration blocks for navigation calls as preallocated
 * companion instances, each fixed to one case. The NavOptionsBuilder cases make the navigation
 * single-top. Two of them also pop the back stack up to the "orders_list" route, passing another
 * companion instance that sets inclusive to false so that route stays.
 */
package app.chat

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

/**
 * Builder lambdas for navigation options and arguments, selected by [caseId].
 */
class NavBuilderAction(arity: Int, @JvmField val caseId: Int) : Lambda<Unit>(arity), (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (caseId) {
            0 -> {
                // Only casts the argument: a non-String throws ClassCastException, and nothing
                // else happens.
                p as String
            }
            1 -> {
                val popUpTo = p as PopUpToBuilder
                popUpTo.inclusive = false
            }
            2 -> {
                val options = p as NavOptionsBuilder
                // Passing popUpToOrders keeps "orders_list" on the back stack while entries above
                // it are removed. launchSingleTop avoids stacking a second copy of a destination
                // that is already on top.
                options.popUpTo("orders_list", popUpToOrders)
                options.launchSingleTop = true
            }
            3 -> {
                val popUpTo = p as PopUpToBuilder
                popUpTo.inclusive = false
            }
            4 -> {
                val options = p as NavOptionsBuilder
                // Works like case 2 but passes navigateOrdersEnd, which also sets inclusive to
                // false.
                options.popUpTo("orders_list", navigateOrdersEnd)
                options.launchSingleTop = true
            }
            5 -> {
                val options = p as NavOptionsBuilder
                options.launchSingleTop = true
            }
            6 -> {
                val argument = p as NavArgumentBuilder
                argument.a()
            }
            else -> {
                val argument = p as NavArgumentBuilder
                argument.a()
            }
        }
    }

    companion object {
        /**
         * The instances hold no state, so one shared object per case can be reused across
         * navigations.
         */
        @JvmField val noop = NavBuilderAction(1, 0)
        @JvmField val popUpToOrders = NavBuilderAction(1, 1)
        @JvmField val navigateOrdersStart = NavBuilderAction(1, 2)
        @JvmField val navigateOrdersEnd = NavBuilderAction(1, 3)
        @JvmField val navigateRoot = NavBuilderAction(1, 4)
        @JvmField val navigateSelf = NavBuilderAction(1, 5)
        @JvmField val navArgumentDefault = NavBuilderAction(1, 6)
        @JvmField val navArgumentOptional = NavBuilderAction(1, 7)
    }
}
