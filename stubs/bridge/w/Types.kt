package w

typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource
