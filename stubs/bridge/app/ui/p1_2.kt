package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier

/**
 * app.ui.p1_2 = b0.p1_2 = foundation's PaddingValuesModifier (file-private in the library):
 * n = the padding values. Its placement is ActionHandler kind 2.
 */
class p1_2(@JvmField var n: PaddingValues) : Modifier.Node()
