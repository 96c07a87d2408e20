package app.device.ui2

import app.device.ui.RegenScheduleUiState
import app.device.ui.RegenStageUi
import app.device.ui.RegenStagesViewModel
import app.device.ui.WiFiSetupUiState
import app.device.ui.WifiSetupViewModel
import app.device.codec.FilterRemaining
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonObject

// The names under which the wizard reads the config: step texts, the valve brands ("models", the
// brand step's list), the column sizes ("brands", the first list of the column step), the resin
// types ("cartridges") and the salt tank volumes.
internal val DeviceWizardConfigDto.texts: Map<String, String> get() = hints
internal val DeviceWizardConfigDto.models: List<ValveBrandOptionDto> get() = valveBrands
internal val DeviceWizardConfigDto.brands: List<String> get() = columnSizes
internal val DeviceWizardConfigDto.cartridges: List<String> get() = resinTypes
internal val DeviceWizardConfigDto.volumes: List<Int> get() = saltTankOptions

// The device parameters ("systemProfile" and the wizard's values) are the device's settings.
internal val DeviceDto.params: JsonObject? get() = settings

// The regeneration step's state, stages and view model under the wizard's names
internal fun RegenStagesViewModel.i(): RegenScheduleUiState = state
internal val RegenScheduleUiState.c: List<RegenStageUi> get() = stages
internal val RegenScheduleUiState.d: String get() = linePressureBar
internal val RegenScheduleUiState.e: String get() = valveModelName
internal val RegenScheduleUiState.f: Double get() = brineHintSaltKg
internal val RegenScheduleUiState.g: Int get() = brineHintTankL
internal val RegenStageUi.a: String get() = id
internal val RegenStageUi.c: Int get() = minutes

internal val WifiSetupViewModel.h: StateFlow<WiFiSetupUiState> get() = state

// The filter card reads the cartridge state by field: d = fraction, f = linked valve id,
// l = low fraction, n = time fraction, p = volume low.
internal val FilterRemaining.d: Double? get() = fraction
internal val FilterRemaining.f: String? get() = linkedValveId
internal val FilterRemaining.l: Double get() = lowFraction
internal val FilterRemaining.n: Double? get() = timeFraction
internal val FilterRemaining.p: Boolean get() = isVolumeLow
