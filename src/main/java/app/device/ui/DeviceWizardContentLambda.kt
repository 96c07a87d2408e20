/*
 * Captures every argument of the wizard step validation composable at construction. When invoked
 * inside a composition, it forwards them unchanged, so the wrapper holds no logic or state of its
 * own. Any change to that composable's parameters must be mirrored in this constructor.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceWizardConfigDto

/** Delegates to the composable [DeviceWizardUi.WizardStepValidation]. */
internal class DeviceWizardContentLambda(
    private val deviceName: String,
    private val steps: List<*>,
    private val subtitle: String,
    private val primaryOptions: List<*>,
    private val secondaryOptions: List<*>,
    private val tertiaryOptions: List<*>,
    private val titleContent: (Any?) -> Unit,
    private val bodyContent: (Any?, Any?) -> Unit,
    private val footerContent: (Any?, Any?) -> Unit,
    private val config: DeviceWizardConfigDto,
    private val onDone: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Named arguments keep the three option lists, and the two callbacks that take two
        // arguments, from being swapped silently, since their types match.
        DeviceWizardUi.WizardStepValidation(
            deviceName = deviceName,
            steps = steps,
            subtitle = subtitle,
            primaryOptions = primaryOptions,
            secondaryOptions = secondaryOptions,
            tertiaryOptions = tertiaryOptions,
            titleContent = titleContent,
            bodyContent = bodyContent,
            footerContent = footerContent,
            config = config,
            onDone = onDone,
        )
    }
}
