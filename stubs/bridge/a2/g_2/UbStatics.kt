@file:JvmName("UbStatics")
package a2.g_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

// Q(holder, content, composer, changed) = navigation-compose's private SaveableStateHolder.SaveableStateProvider(content)
// (NavBackStackEntryProvider.kt), reached through its public synthetic accessor.
private val saveableStateProvider: MethodHandle by lazy {
    MethodHandles.publicLookup().findStatic(
        Class.forName("androidx.navigation.compose.NavBackStackEntryProviderKt"),
        "access\$SaveableStateProvider",
        MethodType.methodType(Void.TYPE, SaveableStateHolder::class.java, Function2::class.java, Composer::class.java,
            Integer.TYPE),
    )
}

fun Q(holder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) {
    saveableStateProvider.invokeWithArguments(holder, content, composer, changed)
}
