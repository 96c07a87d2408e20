package t1

typealias e_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
