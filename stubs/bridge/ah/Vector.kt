package ah

// ah.h0_2 = PathBuilder (compose vector graphics).
typealias h0_2 = androidx.compose.ui.graphics.vector.PathBuilder
