package j2

// j2.o0 = AndroidComposeViewAccessibilityDelegateCompat (internal to compose-ui)
internal typealias o0 = androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
