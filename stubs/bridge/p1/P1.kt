// p1 = androidx.compose.ui.geometry: Offset (e_2; `p1.e_2(packed)` is the Offset constructor), Size (k), Rect (g_2).
package p1

typealias e_2 = androidx.compose.ui.geometry.Offset
typealias k = androidx.compose.ui.geometry.Size
typealias g_2 = androidx.compose.ui.geometry.Rect
