package e4

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

/** e4.s0_2 = core WindowInsetsAnimationCompat's statics: a (read for its class init), n(view, callback) = setCallback. */
object s0_2 {
    @JvmField val a: Any = WindowInsetsAnimationCompat::class.java

    @JvmStatic fun n(view: View, callback: WindowInsetsAnimationCompat.Callback?) = ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
