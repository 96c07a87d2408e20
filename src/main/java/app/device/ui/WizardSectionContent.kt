/*
 * Forwards the captured title, subtitle, item and onClick to StatisticsContent. Both caseIndex
 * branches make the same call, and the incoming flags are unused, with x0.d_2.a0(1) passed
 * instead.
 */
package app.device.ui

import androidx.compose.runtime.Composer

// Определение класса WizardSectionContent
class WizardSectionContent(
    val title: String,
    val subtitle: String,
    val item: NavigationLambda,
    val onClick: (RegenMarker) -> Unit,
    ignored: Int,
    val caseIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (caseIndex) {
            0 -> {
                StatisticsContent(title, subtitle, item, onClick, composer, x0.d_2.a0(1))
            }

            else -> {
                StatisticsContent(title, subtitle, item, onClick, composer, x0.d_2.a0(1))
            }
        }
    }
}
