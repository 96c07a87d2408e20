package app.device.ui

// Other names of the wizard's classes of this package
typealias DeviceWizardViewModel = RegenStagesViewModel
typealias WizardStepState = RegenScheduleUiState
typealias WifiSetupState = WiFiSetupUiState

// The Wi-Fi step reads the setup phase and the connection flag under these names
typealias SetupPhase = DeviceScanState
internal val WiFiSetupUiState.isConnected: Boolean get() = isDeviceConnected

// WizardScreenContent kind 14 (AppInfoDialog's restart lambda) and ValveBrandCardLambda's brand and
// model picker (ValveBrandStep's card content), as DeviceWizardUi builds them; the untyped callbacks
// it passes are handed on as the typed ones the classes take.
fun appInfoDialogRestart(onDismiss: () -> Any?, changed: Int, kind: Int): WizardScreenContent =
    WizardScreenContent({ onDismiss() }, changed, kind)

/**
 * The brand and model card's content as ValveBrandStep builds it, with the step's callback
 * types; the card (ValveBrandCardLambda, variant 0) is drawn in the card's column scope.
 */
fun valveBrandCardContent(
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
