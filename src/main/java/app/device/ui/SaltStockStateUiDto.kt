package app.device.ui

import kotlinx.serialization.Serializable

/** A valve's salt stock as the salt dialogs read it back after a save. */
@Serializable
data class SaltStockStateUiDto(val remainingKg: Double? = null)
