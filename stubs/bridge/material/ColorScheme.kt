package material

// material.ColorScheme = the boxed Color that LocalContentColor holds (read as .iconTint, the packed
// value an Icon's tint takes).
typealias ColorScheme = androidx.compose.ui.graphics.Color
