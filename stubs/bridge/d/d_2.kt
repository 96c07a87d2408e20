package d

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

// d.d_2 = BackHandler's callback: enabled as given, and a back press runs the latest onBack.
class d_2(private val currentOnBack: State<*>, enabled: Boolean) : OnBackPressedCallback(enabled) {
    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        (currentOnBack.value as () -> Any?)()
    }
}
