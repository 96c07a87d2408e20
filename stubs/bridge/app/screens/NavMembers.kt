package app.screens

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// NavController internals that the navigation copies in app.screens call under their R8 names:
// y_2.a = addEntryToBackStack, y_2.m = backStackMap, NavController2.popEntry = popEntryFromBackStack,
// k0_2.f = NavDestination.id. The library keeps these private, so they are reached by reflection.

private fun navMethod(name: String, vararg types: Class<*>): Method =
    NavController::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

private val addEntryToBackStack: Method by lazy {
    navMethod("addEntryToBackStack", NavDestination::class.java, Bundle::class.java, NavBackStackEntry::class.java, List::class.java)
}

private val popEntryFromBackStack: Method by lazy {
    navMethod("popEntryFromBackStack", NavBackStackEntry::class.java, java.lang.Boolean.TYPE, ArrayDeque::class.java)
}

private fun call(method: Method, target: Any, vararg args: Any?) {
    try {
        method.invoke(target, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

internal fun NavController.a(node: NavDestination, args: Bundle?, entry: NavBackStackEntry, restoredEntries: List<NavBackStackEntry>) =
    call(addEntryToBackStack, this, node, args, entry, restoredEntries)

internal fun NavController.popEntry(entry: NavBackStackEntry, saveState: Boolean, savedState: ArrayDeque<*>) =
    call(popEntryFromBackStack, this, entry, saveState, savedState)

@Suppress("UNCHECKED_CAST")
internal val NavController.m: Map<Int, String?>
    get() = NavController::class.java.getDeclaredField("backStackMap").apply { isAccessible = true }.get(this) as Map<Int, String?>

internal val NavDestination.f: Int get() = id
