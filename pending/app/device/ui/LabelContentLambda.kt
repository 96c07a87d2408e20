package app.device.ui

import androidx.compose.runtime.Composer
import app.components.CharCase

class LabelContentLambda(
    private val label: String,
    private val style: f1.a_2,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Recomposes with the captured change flags; the passed flags are not used
        if (mode == 0) {
            // Mode 0 draws a section title. Any other mode draws labelled content.
            showSectionTitle(label, style, composer, x0.d_2.a0(changed or 1))
        } else {
            CharCase.labeledContent(label, style, composer, x0.d_2.a0(changed or 1))
        }
    }
}
