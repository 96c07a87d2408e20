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
            // Only a true value moves the state to SCANNING, and only when it is not busy. A false
            // value changes nothing.
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow<Object> mutableStateFlow = this.this_.uiState;
                if (booleanValue && !((WiFiSetupUiState) mutableStateFlow.getValue()).isBusy()) {
                    // 16378 = 16383 − 5 leaves bits 0 and 2 clear, the positions of the scan state
                    // and the message.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, WiFiSetupUiState.copy$default((WiFiSetupUiState) value, DeviceScanState.SCANNING, null, "Поиск устройства…", null, false, false, false, null, null, null, 0, 0, null, false, 16378)));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow<Object> mutableStateFlow2 = this.this_.uiState;
                // 16351 = 16383 − 32 leaves only bit 5 clear, the position of booleanValue2.
                // Unlike case 0, both true and false are stored.
                do {
                    value = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value, WiFiSetupUiState.copy$default((WiFiSetupUiState) value, null, null, null, null, false, booleanValue2, false, null, null, null, 0, 0, null, false, 16351)));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
