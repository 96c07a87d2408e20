/*
 * Holds the add-device screen state as one immutable value: the chosen kind, the typed code and
 * its server check, BLE scan results with names and signal strength keyed by address, the
 * connecting address, an alert and the device-limit flag. The companion rebuilds it from per-field
 * arguments and a bit mask.
 */
package app.device.ui

import android.bluetooth.BluetoothDevice

data class AddDeviceUiState(
    val selectedType: ComponentKind,
    val deviceCode: String = "",
    val isCheckingCode: Boolean = false,
    val serverValidatedCode: Boolean = false,
    val isDeviceVisibleInBle: Boolean = false,
    val bleScanning: Boolean = false,
    val bleDevices: List<BluetoothDevice> = emptyList(),
    val bleAdvertisedNames: Map<String, String> = emptyMap(),
    val rssiByAddress: Map<String, Int> = emptyMap(),
    val connectingAddress: String? = null,
    val alertMessage: String? = null,
    val isDeviceLimit: Boolean = false,
) {
    companion object {
        /** copy() as the Java collectors call it: a set bit i of [mask] keeps field i. */
        @JvmStatic
        fun `copy$default`(
            state: AddDeviceUiState, selectedType: ComponentKind?, deviceCode: String?, isCheckingCode: Boolean,
            serverValidatedCode: Boolean, isDeviceVisibleInBle: Boolean, bleScanning: Boolean, bleDevices: List<BluetoothDevice>?,
            bleAdvertisedNames: Map<String, String>?, rssiByAddress: Map<String, Int>?, connectingAddress: String?,
            alertMessage: String?, isDeviceLimit: Boolean, mask: Int,
        ): AddDeviceUiState {
            // Mask 4094 (bits 1 to 11 set) keeps every field except selectedType, which then comes
            // from the argument.
            fun keep(i: Int) = mask and (1 shl i) != 0
            // Where a bit is clear, the argument for a non-null field must not be null, or !!
            // throws; connectingAddress and alertMessage take null as given.
            return AddDeviceUiState(
                if (keep(0)) state.selectedType else selectedType!!, if (keep(1)) state.deviceCode else deviceCode!!,
                if (keep(2)) state.isCheckingCode else isCheckingCode, if (keep(3)) state.serverValidatedCode else serverValidatedCode,
                if (keep(4)) state.isDeviceVisibleInBle else isDeviceVisibleInBle, if (keep(5)) state.bleScanning else bleScanning,
                if (keep(6)) state.bleDevices else bleDevices!!, if (keep(7)) state.bleAdvertisedNames else bleAdvertisedNames!!,
                if (keep(8)) state.rssiByAddress else rssiByAddress!!, if (keep(9)) state.connectingAddress else connectingAddress,
                if (keep(10)) state.alertMessage else alertMessage, if (keep(11)) state.isDeviceLimit else isDeviceLimit,
            )
        }
    }
}
