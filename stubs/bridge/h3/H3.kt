// h3 = androidx.compose.ui.window: PopupPositionProvider (v_2), PopupProperties (w_2).
package h3

typealias v_2 = androidx.compose.ui.window.PopupPositionProvider
typealias w_2 = androidx.compose.ui.window.PopupProperties
