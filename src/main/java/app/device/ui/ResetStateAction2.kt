/*
 * Callback that writes one fixed value into a shared state, chosen by kind. Kinds 0, 3, 5 to 7, 21
 * and above, and negative kinds write false. Kinds 1, 2, 8 to 10 and 12 to 15 write null. Kinds 11
 * and 16 to 20 write true, and kind 4 writes a reboot-sent message.
 */
package app.device.ui

import androidx.compose.runtime.MutableState

public class ResetStateAction2(
    public val kind: Int,
    public val state: MutableState<Any?>,
) : () -> Unit {

    override fun invoke() {
        // Kinds above 28 or below 0 fall through to the final branch and write false.
        when (this.kind) {
            0 -> this.state.value = false
            1 -> this.state.value = null
            2 -> {
                // Reading the field also initialises DeviceScreenData.
                DeviceScreenData.items
                this.state.value = null
            }
            3 -> this.state.value = false
            4 -> {
                // Like kinds 2, 5 and 10, this kind reads DeviceScreenData before it writes.
                DeviceScreenData.items
                // Here the state receives a String, which is why its value type is Any? rather
                // than Boolean.
                this.state.value = "Команда перезагрузки отправлена. Устройство скоро перезапустится."
            }
            5 -> {
                DeviceScreenData.items
                this.state.value = false
            }
            6 -> this.state.value = false
            7 -> this.state.value = false
            8 -> this.state.value = null
            9 -> this.state.value = null
            10 -> {
                DeviceScreenData.items
                this.state.value = null
            }
            11 -> this.state.value = true
            12 -> this.state.value = null
            13 -> this.state.value = null
            14 -> this.state.value = null
            15 -> this.state.value = null
            16 -> this.state.value = true
            17 -> this.state.value = true
            18 -> this.state.value = true
            19 -> this.state.value = true
            20 -> this.state.value = true
            21 -> this.state.value = false
            22 -> this.state.value = false
            23 -> this.state.value = false
            24 -> this.state.value = false
            25 -> this.state.value = false
            26 -> this.state.value = false
            27 -> this.state.value = false
            28 -> this.state.value = false
            else -> this.state.value = false
        }
    }
}
