package c8

// c8.w5_2 = the text input session block that the legacy text input adapter starts
typealias w5_2 = suspend androidx.compose.ui.platform.PlatformTextInputSessionScope.() -> Nothing
