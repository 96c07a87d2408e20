package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private val statisticsContent: @Composable (String, String, TopBarState, (RegenMarker) -> Unit) -> Unit = ::StatisticsContent

/**
 * StatisticsContent in compiled form, as its restart lambda (WizardSectionContent) calls it: drawn
 * in a restart group whose scope recomposes through WizardSectionContent.
 */
@Suppress("UNCHECKED_CAST")
fun StatisticsContent(deviceId: String, title: String, topBar: NavigationLambda, onOpen: (RegenMarker) -> Unit, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1403721205)
    (statisticsContent as (String, String, TopBarState, (RegenMarker) -> Unit, Composer, Int) -> Unit)(deviceId, title, topBar, onOpen, restart, changed and 0x1ffe)
    restart.endRestartGroup()?.updateScope { c, _ -> WizardSectionContent(deviceId, title, topBar, onOpen, changed, 0).invoke(c, 0) }
}
