package d

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.CompositionLocal

// d.g_2.a = the composition local behind LocalOnBackPressedDispatcherOwner (a private field there).
object g_2 {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val a: CompositionLocal<OnBackPressedDispatcherOwner?> =
        LocalOnBackPressedDispatcherOwner::class.java.getDeclaredField("LocalOnBackPressedDispatcherOwner")
            .apply { isAccessible = true }
            .get(null) as CompositionLocal<OnBackPressedDispatcherOwner?>
}
