package app.device.ui

/** What the device settings panel shows besides the values: a save in flight and its error. */
data class DeviceSettingsUiState(
    val saving: Boolean = false,
    val error: String? = null,
)

/** The part of the valve's settings the panel shows. */
enum class SettingsSection { Salt, Regeneration, Resin }

/** The panel's buttons take plain callbacks (WizardStepContent casts its untyped slots to this). */
typealias SettingsAction = () -> Unit
