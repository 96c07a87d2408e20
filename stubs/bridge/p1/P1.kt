// p1 = androidx.compose.ui.geometry (Offset as e_2; `p1.e_2(packed)` is the Offset constructor).
package p1

typealias e_2 = androidx.compose.ui.geometry.Offset
