package app.device.ui

/** What the regeneration detail's bar acts on: the route's device and entry, and the way back. */
class RegenActions(val deviceId: String, val entryId: String, val onBack: () -> Unit)

/** The regeneration detail's state as its bar reads it. */
typealias RegenUiState = RegenDetailUiState
