package app.device.ui

// R8 names under which DeviceWizardUi (app.device.ui2) uses the wizard's classes of this package.
typealias va = DeviceWizardContent2
typealias lb_2 = DeviceWizardLambda
typealias ta_2 = DeviceWizardLambda3
typealias ya_2 = DeviceWizardLambda4
typealias g4_2 = WizardStepContent
// The stage rename callback (a FunctionRefAdapter bound to RegenStagesViewModel::renameStage)
typealias hb_2 = FunctionRefAdapter
typealias n8_2 = RegenStagesViewModel
typealias DeviceWizardViewModel = RegenStagesViewModel
typealias qb_2 = RegenSettingsViewModel
typealias o8_2 = RegenStageUi
typealias k8_2 = RegenScheduleUiState
typealias WizardStepState = RegenScheduleUiState
typealias cd_2 = WifiSetupViewModel
typealias uc_2 = WiFiSetupUiState
typealias WifiSetupState = WiFiSetupUiState

// The "next" actions of the interval and mode steps
typealias gb_2 = () -> Any?
typealias j2_2 = () -> Any?

// The Wi-Fi step reads the setup phase and the connection flag under these names
typealias SetupPhase = DeviceScanState
internal val WiFiSetupUiState.isConnected: Boolean get() = isDeviceConnected

// BackHandler's enabled-sync effect, the settings loader of the wizard screen and its top bar
typealias n6_2 = CallbackAction
typealias za_2 = DeviceSettingsLoader
typealias eb_2 = WaterFlowScaffold

// The view-model factories of the wizard screen: the setup view model by device id (branch 0)
// and the Wi-Fi view model for one device
typealias mb_2 = CacheViewModelFactory
typealias xc = DeviceViewModelFactory

object yc {
    @JvmStatic
    fun a(context: android.content.Context, deviceId: String, serial: String, address: String): DeviceViewModelFactory =
        DeviceViewModelFactory(context, deviceId, serial, address)
}

// The close actions of the stage editor (kind 9 clears the edited stage) and of the time picker (kind 10)
typealias la_2 = StateResetLambda

// The wizard screen's rename effect (keyed on advanced): mode 0 of DeviceRenameAction
internal typealias ab_2 = DeviceRenameAction

// WizardScreenContent kind 14 (AppInfoDialog's restart lambda) and ValveBrandCardLambda's brand and
// model picker (ValveBrandStep's card content), under the R8 names DeviceWizardUi builds them by;
// the untyped callbacks it passes are handed on as the typed ones the classes take.
fun v8_2(onDismiss: () -> Any?, changed: Int, kind: Int): WizardScreenContent =
    WizardScreenContent({ onDismiss() }, changed, kind)

/**
 * ja_2: the brand and model card's content as ValveBrandStep builds it, with the step's callback
 * types; the card (ValveBrandCardLambda, variant 0) is drawn in the card's column scope.
 */
fun ja_2(
    title: String,
    brand: com.garvabex.app.data.device.ValveBrandOptionDto?,
    model: String?,
    onNext: () -> Any?,
    config: com.garvabex.app.data.device.DeviceWizardConfigDto,
    brands: List<*>,
    onBrandSelected: (Any?) -> Any?,
    onModelSelected: (Any?) -> Any?,
): @androidx.compose.runtime.Composable (Any) -> Unit {
    val card = ValveBrandCardLambda(title, brand, model, { onNext() }, config, brands, { onBrandSelected(it) }, { onModelSelected(it) })
    // A reference, not a composable lambda: the block of f1.b_2.b is called as a plain (scope, composer, changed) function.
    return card::invoke
}
