/*
 * Supplies navigation-route content that renders only ComposeHelpers.LoadingBox(0, composer),
 * whatever back-stack entry or changed flags arrive. The companion holds one shared instance with
 * arity 4.
 */
package app.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.ui.compose2.ComposeHelpers
import kotlin.jvm.internal.Lambda

class ComposableRouteLambda(arity: Int) : Lambda<Unit>(arity), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        ComposeHelpers.LoadingBox(0, composer)
    }

    companion object {
        @JvmField
        val instance = ComposableRouteLambda(4)
    }
}
