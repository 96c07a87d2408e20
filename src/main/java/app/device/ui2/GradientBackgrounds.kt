package app.device.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// Source-level callers (sign-in, support form, device utils) draw their screens on the wizard's
// gradient background with a trailing content lambda; this hands them on to the compiled form.

@Composable
fun GradientBackground(modifier: Modifier?, content: @Composable () -> Unit) {
    drawGradientBackground(modifier, content)
}

@Composable
fun DeviceWizardUi.Companion.GradientBackground(modifier: Modifier? = null, content: @Composable () -> Unit) {
    drawGradientBackground(modifier, content)
}

@Composable
private fun drawGradientBackground(modifier: Modifier?, content: @Composable () -> Unit) {
    // The compiled form calls its content as a Box body (BoxScope, composer, changed).
    val boxContent = { _: Any?, composer: androidx.compose.runtime.Composer, _: Int ->
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
        Unit
    }
    DeviceWizardUi.GradientBackground(modifier ?: Modifier, f1.a_2(boxContent, true, 1970750584), currentComposer, 0)
}
