package textlayout

// textlayout.TextLayoutResult = compose TextLayoutResult
typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult
