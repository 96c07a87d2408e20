package c3

// c3.w_2 = TextAlign (compose ui text); c3.w_2(3) = TextAlign.Center.
typealias w_2 = androidx.compose.ui.text.style.TextAlign
