package ag

// ag.a_2 = statics R8 merged: z = NavGraphBuilder.composable (route form; R8 removed deepLinks,
// whose default bit 2 is always set), a = kotlinx.coroutines Channel(capacity), u(value) = a non-null
// check of a value just built (the time picker a factory hands back).
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.coroutines.channels.Channel

private typealias Enter = (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
private typealias Exit = (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?

object a_2 {
    /** composable$default: a set bit in dflt (0 route ... 6 popExitTransition) takes that parameter's default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun z(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?,
                     enterTransition: Function1<*, *>?, exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?,
                     popExitTransition: Function1<*, *>?, content: Any, dflt: Int) {
        val enter = if (dflt and 8 != 0) null else enterTransition as Enter
        val exit = if (dflt and 16 != 0) null else exitTransition as Exit
        val popEnter = if (dflt and 32 != 0) enter else popEnterTransition as Enter
        val popExit = if (dflt and 64 != 0) exit else popExitTransition as Exit
        builder.composable(
            route,
            if (dflt and 2 != 0) emptyList() else arguments!!,
            emptyList(),
            enter, exit, popEnter, popExit, null,
            cast<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content)
        )
    }

    /** Channel$default(capacity, mask, marker): the other parameters take their defaults. */
    @JvmStatic fun <E> a(capacity: Int, dflt: Int, marker: Any?): Channel<E> = Channel(capacity)

    @JvmStatic fun u(value: Any?) {
        checkNotNull(value)
    }

    // A plain checkcast: a cast to a function type would also check the arity, which a ComposableLambda fails.
    @Suppress("UNCHECKED_CAST")
    private fun <T> cast(f: Any): T = f as T
}
