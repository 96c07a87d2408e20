package app.support

// Internal.IntList (com.google.crypto.tink.shaded.protobuf.a0_2): c = addInt
internal fun com.google.crypto.tink.shaded.protobuf.Internal.IntList.c(value: Int) = addInt(value)

// c.s_2 (NavArgument.Builder): b = its type (set by setType; private there)
@Suppress("UNCHECKED_CAST")
internal val androidx.navigation.NavArgument.Builder.b: androidx.navigation.NavType<*>?
    get() = javaClass.getDeclaredField("type").apply { isAccessible = true }.get(this) as androidx.navigation.NavType<*>?

// dh.a_2 (okhttp Task): a = name; dh.c_2 (TaskQueue): b = name (its toString)
internal val okhttp3.internal.concurrent.Task.a: String get() = name
internal val okhttp3.internal.concurrent.TaskQueue.b: String get() = toString()

// DialogNavigator.state (protected there): the NavigatorState the copied dialog host reads and pops
internal val androidx.navigation.compose.DialogNavigator.state: androidx.navigation.NavigatorState
    get() = androidx.navigation.Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }
        .invoke(this) as androidx.navigation.NavigatorState
