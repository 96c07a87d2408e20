package j0

// j0.e_2 = a context menu builder block (ContextMenuScope.() -> Unit)
typealias e_2 = (androidx.compose.foundation.contextmenu.ContextMenuScope) -> Unit
