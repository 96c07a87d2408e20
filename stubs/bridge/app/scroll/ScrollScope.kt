package app.scroll

// app.scroll.ScrollScope = foundation's ScrollScope (the receiver of a scroll block).
typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope
