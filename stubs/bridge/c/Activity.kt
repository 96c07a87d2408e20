package c

// c = androidx.activity: OnBackPressedDispatcher (c0_2), OnBackPressedCallback (d0_2; d0_2(block) builds an
// enabled one that hands itself to block), OnBackPressedDispatcherOwner (e0_2), ActivityResultRegistry (g_2),
// LifecycleOwner (n_2); NavArgument.Builder (s_2).
import androidx.activity.OnBackPressedCallback

typealias c0_2 = androidx.activity.OnBackPressedDispatcher
typealias d0_2 = OnBackPressedCallback
typealias e0_2 = androidx.activity.OnBackPressedDispatcherOwner
typealias g_2 = androidx.activity.result.ActivityResultRegistry
typealias n_2 = androidx.lifecycle.LifecycleOwner
typealias s_2 = androidx.navigation.NavArgument.Builder

fun d0_2(onBackPressed: (OnBackPressedCallback) -> Unit): OnBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = onBackPressed(this)
}
