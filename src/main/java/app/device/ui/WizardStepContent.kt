/*
 * Defers one of two composables until the composer calls it. Kinds 0 and 1 render
 * DeviceSettingsPanel with identical casts, and any other kind renders
 * DeviceWizardUi.ValveBrandStep. The untyped fields are cast to each target's parameter types, so
 * a wrong kind or field order throws ClassCastException during composition.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.settings.DeviceSettingsPanel
import app.device.ui2.DeviceWizardUi
import app.device.valve.ValveConfig
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import java.io.Serializable

class WizardStepContent(
    val name: Any?,
    val options: Any?,
    val selectedBrand: Any?,
    val label: Serializable?,
    val firstState: Function<*>,
    val secondState: Function<*>,
    val config: Any?,
    val onDone: () -> Any?,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument from the caller is not used. The stored changedFlags, with 1 or-ed in,
     * go through updateChangedFlags to the target, so the flags are the ones captured when the
     * object was built.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 0) {
            if (kind != 1) {
                // Only selectedBrand and the model (label) may be null here. Every other argument is cast to
                // a non-null type.
                DeviceWizardUi.ValveBrandStep(
                    name as String,
                    options as List<ValveBrandOptionDto>,
                    selectedBrand as ValveBrandOptionDto?,
                    label as String?,
                    firstState as (Any?) -> Any?,
                    secondState as (Any?) -> Any?,
                    config as DeviceWizardConfigDto,
                    onDone,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            } else {
                // This kind 1 call matches the kind 0 call below argument for argument, so the two
                // must stay in step.
                DeviceSettingsPanel(
                    name as DeviceSettingsUiState,
                    options as DeviceDetailViewModel,
                    selectedBrand as ValveConfig,
                    label as SettingsSection,
                    firstState as SettingsAction,
                    secondState as SettingsAction,
                    config as SettingsAction,
                    onDone as SettingsAction,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
        } else {
            DeviceSettingsPanel(
                name as DeviceSettingsUiState,
                options as DeviceDetailViewModel,
                selectedBrand as ValveConfig,
                label as SettingsSection,
                firstState as SettingsAction,
                secondState as SettingsAction,
                config as SettingsAction,
                onDone as SettingsAction,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
