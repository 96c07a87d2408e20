/*
 * Folds Boolean values from a flow into WifiSetupViewModel.uiState. Mode 0 switches the state to
 * SCANNING with a search message when the value is true and the state is not busy, and any other
 * mode copies the value into the connected flag. Each update is a read, copy and compareAndSet
 * loop, so a concurrent change between the read and the write makes it retry on the fresh state
 * instead of overwriting it.
 */
package app.device.ui;

public final class ScanStateCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final int switching_field;
    public final WifiSetupViewModel this_;

    public ScanStateCollector(WifiSetupViewModel wifiSetupViewModel, int i) {
        this.switching_field = i;
        this.this_ = wifiSetupViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object value;
        switch (this.switching_field) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow<WiFiSetupUiState> mutableStateFlow = this.this_.uiState;
                // A false value or a busy state leaves the state untouched.
                if (booleanValue && !((WiFiSetupUiState) mutableStateFlow.getValue()).isBusy()) {
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet((WiFiSetupUiState) value, withScan((WiFiSetupUiState) value, "Поиск устройства…")));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Both true and false are written, so this mode mirrors every emission.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow<WiFiSetupUiState> mutableStateFlow2 = this.this_.uiState;
                do {
                    value = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet((WiFiSetupUiState) value, withConnected((WiFiSetupUiState) value, booleanValue2)));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    // The compiled form's copy$default calls (masks 16378 and 16351), which javac cannot see.
    private static WiFiSetupUiState withScan(WiFiSetupUiState v, String statusText) {
        // Copies every field of v except the phase, which becomes SCANNING, and the status text.
        return v.copy(DeviceScanState.SCANNING, v.getConnectPhase(), statusText, v.getFoundDevices(), v.isDeviceFound(),
                v.isDeviceConnected(), v.isBusy(), v.getSsid(), v.getPassword(), v.getSavedNetworks(),
                v.getRemainingSeconds(), v.getMqttWaitTotalSeconds(), v.getError(), v.isInApModeHint());
    }

    private static WiFiSetupUiState withConnected(WiFiSetupUiState v, boolean connected) {
        // Copies every field of v except the sixth, isDeviceConnected, which is taken from
        // connected.
        return v.copy(v.getPhase(), v.getConnectPhase(), v.getStatusText(), v.getFoundDevices(), v.isDeviceFound(),
                connected, v.isBusy(), v.getSsid(), v.getPassword(), v.getSavedNetworks(),
                v.getRemainingSeconds(), v.getMqttWaitTotalSeconds(), v.getError(), v.isInApModeHint());
    }
}
