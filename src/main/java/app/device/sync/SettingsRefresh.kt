package app.device.sync

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat.SettingsScreenKt

/**
 * The settings actions of ActionSetupLambda (kinds 2 to 7): the shown value is cleared and the
 * counter that keys the settings reload moves on by one.
 */
internal fun SettingsScreenKt.refresh(valueState: MutableState<Any?>, counter: MutableIntState) {
    valueState.value = null
    counter.intValue += 1
}
