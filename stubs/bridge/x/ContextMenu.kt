package x

// x = compose foundation context menu: ContextMenuScope (f_2), ContextMenuColors (b_2).
internal typealias f_2 = androidx.compose.foundation.contextmenu.ContextMenuScope
internal typealias b_2 = androidx.compose.foundation.contextmenu.ContextMenuColors
