package geometry

// geometry.Bounds = Rect (left, top, right, bottom)
typealias Bounds = androidx.compose.ui.geometry.Rect
