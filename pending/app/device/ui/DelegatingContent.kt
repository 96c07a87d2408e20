/*
 * Composable content lambda that renders one stored text through a text composable chosen by
 * variant, drawing on common, device entry, device settings or widget text styles.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.CommonTexts
import app.widgets.WidgetTexts
import kotlin.jvm.internal.Lambda

class DelegatingContent(
    private val text: String,
    private val changed: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // Any variant outside 0 to 6, for example 9 or -1, falls through to the secondary widget
        // text.
        when (variant) {
            0 -> CommonTexts.sectionHeader(text, p1, updateChangedFlags(changed or 1))
            1 -> DeviceEntryScreen.entryTitle(text, p1, updateChangedFlags(changed or 1))
            2 -> DeviceEntryScreen.entrySubtitle(text, p1, updateChangedFlags(changed or 1))
            3 -> CommonTexts.infoText(text, p1, updateChangedFlags(changed or 1))
            4 -> CommonTexts.errorText(text, p1, updateChangedFlags(changed or 1))
            5 -> DeviceSettingsScreen.settingsNote(text, p1, updateChangedFlags(changed or 1))
            6 -> WidgetTexts.primaryText(text, p1, updateChangedFlags(changed or 1))
            else -> WidgetTexts.secondaryText(text, p1, updateChangedFlags(changed or 1))
        }
    }
}
