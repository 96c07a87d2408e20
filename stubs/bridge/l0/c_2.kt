package l0

// l0.c_2 = LegacyPlatformTextInputServiceAdapter (a = its text input modifier node)
internal typealias c_2 = androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
