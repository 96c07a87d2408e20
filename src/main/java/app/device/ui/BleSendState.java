/*
 * Five send phases from IDLE to ONLINE, with ordinals following declaration order.
 */
package app.device.ui;

public enum BleSendState {
    IDLE,
    SENDING_BLE,
    BLE_SENT,
    WAITING_MQTT,
    ONLINE;

    private BleSendState() {
    }
}
