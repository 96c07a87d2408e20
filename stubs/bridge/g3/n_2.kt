package g3

import android.view.View
import androidx.compose.ui.Modifier

/**
 * ui.viewinterop FocusGroupPropertiesNode (private in the library): the focus-properties node of an
 * embedded Android view; n = the embedded view's child that last held focus.
 */
abstract class n_2 : Modifier.Node() {
    @JvmField var n: View? = null
}
