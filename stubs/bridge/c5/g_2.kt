package c5

import androidx.navigation.NavArgument
import androidx.navigation.NavType

// c5.g_2(type, defaultValue, defaultValuePresent) = NavArgument as NavArgument.Builder.build makes it for a
// non-nullable argument without an unknown default.
@Suppress("UNCHECKED_CAST")
fun g_2(type: NavType<*>, defaultValue: Any?, defaultValuePresent: Boolean): NavArgument =
    NavArgument(type as NavType<Any?>, false, defaultValue, defaultValuePresent, false)
