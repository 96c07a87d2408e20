package c

// c = androidx.activity: OnBackPressedCallback (d0_2; d0_2(block) builds an enabled one that hands
// itself to block).
import androidx.activity.OnBackPressedCallback

typealias d0_2 = OnBackPressedCallback

fun d0_2(onBackPressed: (OnBackPressedCallback) -> Unit): OnBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = onBackPressed(this)
}
