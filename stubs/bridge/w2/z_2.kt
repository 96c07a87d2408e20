package w2

// w2.z_2 = TypefaceResult.Immutable (a = value, in h-ub.kt.in)
internal typealias z_2 = androidx.compose.ui.text.font.TypefaceResult.Immutable
