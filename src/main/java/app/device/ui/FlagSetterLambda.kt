/*
 * Sets a shared flag state from an action code. Code 24 writes nothing and instead returns
 * DeviceWizardUi.coerceIn applied to the state's number with bounds 0 and 1.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.device.ui2.DeviceWizardUi

class FlagSetterLambda(
    private val actionType: Int,
    private val flagState: MutableState<Any?>
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        when (actionType) {
            0, 1, 27 -> flagState.value = false
            2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 25, 26 -> flagState.value = true
            24 -> {
                // This is the only branch that returns something other than Unit, and flagState
                // must hold a Number here.
                return DeviceWizardUi.coerceIn((flagState.value as Number).toFloat(), 0.0f, 1.0f)
            }
            28 -> flagState.writeFlag(false)
            else -> flagState.value = false
        }
        return Unit
    }

}
