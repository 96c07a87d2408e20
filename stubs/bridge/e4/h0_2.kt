package e4

import android.view.View
import androidx.core.view.ViewCompat

/** e4.h0_2 = core ViewCompat: i(view) = getElevation. */
object h0_2 {
    @JvmStatic
    fun i(view: View): Float = ViewCompat.getElevation(view)
}
