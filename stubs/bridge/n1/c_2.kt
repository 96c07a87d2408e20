package n1

// n1.c_2 = compose-ui's cache-draw modifier node (CacheDrawModifierNodeImpl is private to its file, so
// the public CacheDrawModifierNode it implements stands for it); n1.d_2 = CacheDrawScope.
typealias c_2 = androidx.compose.ui.draw.CacheDrawModifierNode
typealias d_2 = androidx.compose.ui.draw.CacheDrawScope
