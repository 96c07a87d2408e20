package app.ui

import androidx.compose.ui.Modifier

/**
 * app.ui.l1_2 = b0.l1_2 = foundation's OffsetNode (file-private in the library): n = x and o = y
 * in dp, p = rtlAware. Its placement is ActionHandler kind 0.
 */
class l1_2(@JvmField var n: Float, @JvmField var o: Float, @JvmField var p: Boolean) : Modifier.Node()
