/*
 * Holds regeneration history state: a loading flag, entries, average minutes, last start and an
 * optional error.
 */
package app.device.ui

import app.regeneration.RegenerationEntryDto

data class RegenHistoryUiState(
    val isLoading: Boolean,
    val entries: List<RegenerationEntryDto>,
    val avgMinutes: Int,
    val lastStart: String?,
    val error: String?
)
