package b3

// b3.b_2 = ShaderBrushSpan (compose-ui text: a ShaderBrush applied to a span of text).
internal typealias b_2 = androidx.compose.ui.text.platform.style.ShaderBrushSpan
