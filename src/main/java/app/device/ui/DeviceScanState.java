/*
 * Eight scan phases from IDLE to ERROR, with ordinals following declaration order.
 */
package app.device.ui;

public enum DeviceScanState {
    IDLE,
    SCANNING,
    DEVICE_FOUND,
    SENDING_BLE,
    BLE_SENT,
    WAITING_MQTT,
    ONLINE,
    ERROR;

    private DeviceScanState() {
    }
}
