// j2 = androidx.compose.ui.platform: UriHandler (k1_2), SoftwareKeyboardController (y1_2, c3_2),
// AndroidComposeView (d0_2, internal to compose-ui).
package j2

typealias k1_2 = androidx.compose.ui.platform.UriHandler
typealias y1_2 = androidx.compose.ui.platform.SoftwareKeyboardController
typealias c3_2 = androidx.compose.ui.platform.SoftwareKeyboardController
internal typealias d0_2 = androidx.compose.ui.platform.AndroidComposeView
