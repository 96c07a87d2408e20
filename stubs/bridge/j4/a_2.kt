package j4

import android.os.Build
import android.view.inputmethod.EditorInfo

/** j4.a_2 = core EditorInfoCompat.Api30Impl: a(info, text) = EditorInfo.setInitialSurroundingText (SDK 30+). */
object a_2 {
    @JvmStatic
    fun a(info: EditorInfo, text: CharSequence?) {
        if (Build.VERSION.SDK_INT >= 30) info.setInitialSurroundingText(text!!)
    }
}
