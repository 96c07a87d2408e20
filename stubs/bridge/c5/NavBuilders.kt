package c5

import androidx.navigation.NavOptions
import androidx.navigation.Navigator

// c5.u0_2 = NavOptions; its, NavOptionsBuilder's, NavGraphBuilder's and NavDeepLink's renamed members
// are in stubs/bridge-members/h-ua.kt.in.
typealias u0_2 = NavOptions

// c5.u0_2(singleTop, restoreState, popUpToId, inclusive, saveState, enterAnim, exitAnim): the
// compiled form drops the pop animations, which keep their "none" value.
fun u0_2(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    inclusive: Boolean,
    saveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
): NavOptions = NavOptions(singleTop, restoreState, popUpToId, inclusive, saveState, enterAnim, exitAnim, -1, -1)

// c5.h1_2 = NavigatorProvider's companion: a(navigatorClass) = the name in its @Navigator.Name
object h1_2 {
    fun a(navigatorClass: Class<*>): String {
        val name = navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
        require(!name.isNullOrEmpty()) { "No @Navigator.Name annotation found for ${navigatorClass.simpleName}" }
        return name
    }
}
