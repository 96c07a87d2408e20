package h3

// h3.s_2 = PopupLayout (n = windowManager, o = params, k = updateParameters)
internal typealias s_2 = androidx.compose.ui.window.PopupLayout
