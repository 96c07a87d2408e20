/*
 * Both values of kind run the same check, so the predicate is a single containsKey test on
 * owner.m.
 */
package app.screens

import androidx.navigation.NavDestination

// True for destinations whose id is not yet a key in the owner's map.
class DestinationFilter(
    val owner: androidx.navigation.NavController,
    val kind: Int,
) : (NavDestination) -> Boolean {
    override fun invoke(destination: NavDestination): Boolean {
        return when (kind) {
            0 -> !owner.m.containsKey(destination.f)
            else -> !owner.m.containsKey(destination.f)
        }
    }
}
