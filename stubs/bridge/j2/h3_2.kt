package j2

// j2.h3_2 = ViewConfiguration
typealias h3_2 = androidx.compose.ui.platform.ViewConfiguration
