package textstyle

// textstyle.ResolvedDirection = ResolvedTextDirection
typealias ResolvedDirection = androidx.compose.ui.text.style.ResolvedTextDirection
