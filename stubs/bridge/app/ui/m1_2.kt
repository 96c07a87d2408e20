package app.ui

import androidx.compose.ui.Modifier

/**
 * app.ui.m1_2 = b0.m1_2 = foundation's PaddingNode (file-private in the library): n = start,
 * o = top, p = end, q = bottom in dp, r = rtlAware. Its placement is ActionHandler kind 1.
 */
class m1_2(
    @JvmField var n: Float,
    @JvmField var o: Float,
    @JvmField var p: Float,
    @JvmField var q: Float,
    @JvmField var r: Boolean,
) : Modifier.Node()
