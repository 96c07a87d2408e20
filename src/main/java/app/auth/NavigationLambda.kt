/*
 * Packs thirty navigation builder callbacks into one Function1 class, chosen by variant. Some
 * variants set the a flag of a PopUpToBuilder. Others configure a NavOptionsBuilder by calling
 * a(0, ...) or b(key, ...), passing another companion instance as the nested callback, and a few
 * work on a NavArgumentBuilder. The companion instances therefore point into each other: every
 * variant that nests a callback passes the instance declared just before it, for example variant 7
 * passing homeRoute, which is variant 6.
 */
package app.auth

import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

class NavigationLambda(arity: Int, val variant: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {

    /**
     * Each branch casts arg to the builder type its variant expects; passing any other type throws
     * ClassCastException, so callers must pair each instance with the matching builder.
     */
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            1 -> {
                val builder = arg as NavOptionsBuilder
                // rootRoute is read from the companion when invoke runs, not when this instance is
                // built, so the cross-references between companion fields do not depend on their
                // declaration order.
                builder.a(0, rootRoute)
            }
            2 -> {
                val builder = arg as PopUpToBuilder
                builder.a = false
            }
            3 -> {
                val builder = arg as NavOptionsBuilder
                // Variant 3 is the only one that both nests a callback and sets b to true on the
                // same NavOptionsBuilder.
                builder.a(0, onboardingRoute)
                builder.b = true
            }
            4 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            5 -> {
                val builder = arg as NavOptionsBuilder
                // Variants 5, 15, 19 and 26 call the b overload with a string key instead of a(0,
                // ...), each still nesting the preceding instance.
                builder.b("pin", pinRoute)
            }
            6 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            7 -> {
                val builder = arg as NavOptionsBuilder
                builder.a(0, homeRoute)
            }
            8 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            9 -> {
                val builder = arg as NavOptionsBuilder
                builder.a(0, catalogRoute)
            }
            10 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            11 -> {
                val builder = arg as NavOptionsBuilder
                builder.a(0, cartRoute)
            }
            12 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            13 -> {
                val builder = arg as NavOptionsBuilder
                builder.a(0, profileRoute)
            }
            14 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            15 -> {
                val builder = arg as NavOptionsBuilder
                builder.b("signIn", signInRoute)
            }
            16 -> {
                val builder = arg as NavOptionsBuilder
                // Variant 16 nests nothing; it only sets b to true.
                builder.b = true
            }
            17 -> {
                val builder = arg as NavArgumentBuilder
                // Variant 17 calls a() first and then sets the c and a fields on the
                // NavArgument.Builder held in builder.a.
                builder.a()
                val argument: NavArgument.Builder = builder.a
                argument.c = ""
                argument.a = true
            }
            18 -> {
                val builder = arg as PopUpToBuilder
                builder.a = false
            }
            19 -> {
                val builder = arg as NavOptionsBuilder
                builder.b("signIn", signInArgRoute)
            }
            20 -> {
                val builder = arg as NavArgumentBuilder
                // Variants 20 and 27 stop after builder.a() and change nothing else.
                builder.a()
            }
            21 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            22 -> {
                val builder = arg as NavOptionsBuilder
                builder.a(0, ordersRoute)
            }
            23 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            24 -> {
                val builder = arg as NavOptionsBuilder
                builder.a(0, addressRoute)
            }
            25 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            26 -> {
                val builder = arg as NavOptionsBuilder
                builder.b("signUp", signUpRoute)
            }
            27 -> {
                val builder = arg as NavArgumentBuilder
                builder.a()
            }
            28 -> {
                val builder = arg as PopUpToBuilder
                builder.a = true
            }
            else -> {
                // Reached by variant 29 (helpRoute) and by any variant outside 0 to 28, all of
                // which must receive a NavOptionsBuilder.
                val builder = arg as NavOptionsBuilder
                builder.a(0, settingsRouteAlt)
            }
        }
    }

    /**
     * Thirty instances with arity 1, covering variants 0 to 29 in order. The names do not always
     * match the builder type; for example argRoute and settingsRoute expect a NavArgumentBuilder.
     */
    companion object {
        @JvmField val rootRoute = NavigationLambda(1, 0)
        @JvmField val rootRouteAlt = NavigationLambda(1, 1)
        @JvmField val onboardingRoute = NavigationLambda(1, 2)
        @JvmField val onboardingRouteAlt = NavigationLambda(1, 3)
        @JvmField val pinRoute = NavigationLambda(1, 4)
        @JvmField val pinRouteAlt = NavigationLambda(1, 5)
        @JvmField val homeRoute = NavigationLambda(1, 6)
        @JvmField val homeRouteAlt = NavigationLambda(1, 7)
        @JvmField val catalogRoute = NavigationLambda(1, 8)
        @JvmField val catalogRouteAlt = NavigationLambda(1, 9)
        @JvmField val cartRoute = NavigationLambda(1, 10)
        @JvmField val cartRouteAlt = NavigationLambda(1, 11)
        @JvmField val profileRoute = NavigationLambda(1, 12)
        @JvmField val profileRouteAlt = NavigationLambda(1, 13)
        @JvmField val signInRoute = NavigationLambda(1, 14)
        @JvmField val signInRouteAlt = NavigationLambda(1, 15)
        @JvmField val signInTabRoute = NavigationLambda(1, 16)
        @JvmField val signInTabRouteAlt = NavigationLambda(1, 17)
        @JvmField val signInArgRoute = NavigationLambda(1, 18)
        @JvmField val signInArgRouteAlt = NavigationLambda(1, 19)
        @JvmField val argRoute = NavigationLambda(1, 20)
        @JvmField val ordersRoute = NavigationLambda(1, 21)
        @JvmField val ordersRouteAlt = NavigationLambda(1, 22)
        @JvmField val addressRoute = NavigationLambda(1, 23)
        @JvmField val addressRouteAlt = NavigationLambda(1, 24)
        @JvmField val signUpRoute = NavigationLambda(1, 25)
        @JvmField val signUpRouteAlt = NavigationLambda(1, 26)
        @JvmField val settingsRoute = NavigationLambda(1, 27)
        @JvmField val settingsRouteAlt = NavigationLambda(1, 28)
        @JvmField val helpRoute = NavigationLambda(1, 29)
    }
}
