package app.align

// app.align.TextAlignment = TextAlign (TextAlignment(3) = TextAlign.Center).
typealias TextAlignment = androidx.compose.ui.text.style.TextAlign
