package e4

import android.view.View
import androidx.core.view.ViewCompat

/** e4.h0_2 = core ViewCompat: i(view) = getElevation, u(view, listener) = setOnApplyWindowInsetsListener. */
object h0_2 {
    @JvmStatic
    fun i(view: View): Float = ViewCompat.getElevation(view)

    @JvmStatic
    fun u(view: View, listener: androidx.core.view.OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
