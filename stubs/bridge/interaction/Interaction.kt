package interaction

// foundation.interaction under readable names.
typealias InteractionStream = androidx.compose.foundation.interaction.MutableInteractionSource
typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction
typealias FocusGained = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias FocusLost = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
