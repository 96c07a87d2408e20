package z2

// z2.c_2 = AndroidParagraphIntrinsics (e = fontFamilyResolver, j_2 = resolvedTypefaces: in h-ub.kt.in)
internal typealias c_2 = androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
