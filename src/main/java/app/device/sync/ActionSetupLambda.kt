/*
 * Wraps a no-argument UI action, chosen by kind, that works on a nullable value state and an
 * integer counter. Kind 0 clears the value and asks TabScreen for tab 4. Kind 1 sets scroll value
 * 6 and then clears the value. Kinds 2 to 7 all call SettingsScreenKt.refresh. Kinds 8 and 9 step
 * a page index back, and any other kind resets the page index to 0.
 */
package app.device.sync

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat.SettingsScreenKt
import app.device.ui2.DeviceWizardUi
import app.support.CharCase

class ActionSetupLambda(
    private val valueState: MutableState<Any?>,
    private val counter: MutableIntState,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * Takes the same three values in counter-first order and forwards them to the primary
     * constructor unchanged.
     */
    constructor(counter: MutableIntState, valueState: MutableState<Any?>, kind: Int) : this(valueState, counter, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                valueState.value = null
                TabScreen.setSelectedTab(counter, 4)
            }
            1 -> {
                DeviceWizardUi.setScrollValue(counter, 6)
                valueState.value = null
            }
            2 -> {
                SettingsScreenKt.refresh(valueState, counter)
            }
            3 -> {
                SettingsScreenKt.refresh(valueState, counter)
            }
            4 -> {
                SettingsScreenKt.refresh(valueState, counter)
            }
            5 -> {
                SettingsScreenKt.refresh(valueState, counter)
            }
            6 -> {
                SettingsScreenKt.refresh(valueState, counter)
            }
            7 -> {
                SettingsScreenKt.refresh(valueState, counter)
            }
            8 -> {
                // Goes back one page while above the first page. At 0 or below it writes false to
                // the value state and leaves the counter alone, so counter 2 becomes 1, but
                // counter 0 only sets false.
                if (counter.intValue > 0) {
                    CharCase.setPageIndex(counter, counter.intValue - 1)
                } else {
                    valueState.value = false
                }
            }
            9 -> {
                if (counter.intValue > 0) {
                    CharCase.setPageIndex(counter, counter.intValue - 1)
                } else {
                    valueState.value = false
                }
            }
            else -> {
                // Resets the page index to 0 and writes true, which is the opposite of what kinds
                // 8 and 9 write at page 0.
                CharCase.setPageIndex(counter, 0)
                valueState.value = true
            }
        }
    }
}
