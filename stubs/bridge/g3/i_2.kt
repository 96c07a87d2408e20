package g3

// g3.i_2 = AndroidViewHolder as its own type (u = isDrawing: see h-ua.kt.in)
internal typealias i_2 = androidx.compose.ui.viewinterop.AndroidViewHolder
