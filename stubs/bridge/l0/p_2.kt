package l0

// l0.p_2 = foundation's LegacyAdaptingPlatformTextInputModifierNode
internal typealias p_2 = androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
