package c

// c = androidx.activity: OnBackPressedDispatcher (c0_2), OnBackPressedCallback (d0_2; d0_2(block) builds an
// enabled one that hands itself to block), OnBackPressedDispatcherOwner (e0_2), ActivityResultRegistry (g_2),
// LifecycleOwner (n_2); NavArgument.Builder (s_2).
import androidx.activity.OnBackPressedCallback

typealias d0_2 = OnBackPressedCallback

fun d0_2(onBackPressed: (OnBackPressedCallback) -> Unit): OnBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = onBackPressed(this)
}
