/*
 * Folds values from a flow into ValveViewModel._state, with the mode chosen at construction. Mode
 * 0 takes a Boolean, mode 1 a List and the other modes a Map, and each value is written into one
 * position of an AddDeviceUiState copy. Every write is a compareAndSet retry loop, so a concurrent
 * change makes it recompute from the fresh state. Mode 1 and the default mode also call
 * updateConnection once the new state is in place.
 */
package app.device.ui;

import java.util.List;
import java.util.Map;

public final class StateUpdater implements kotlinx.coroutines.flow.FlowCollector {
    public final int switching_field;
    public final ValveViewModel this_;

    public StateUpdater(ValveViewModel valveViewModel, int i) {
        this.switching_field = i;
        this.this_ = valveViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        AddDeviceUiState addDeviceUiState;
        AddDeviceUiState copy$default;
        switch (this.switching_field) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.this_._state;
                do {
                    addDeviceUiState = (AddDeviceUiState) mutableStateFlow.getValue();
                    // Passes the Boolean as the sixth copy$default argument, with null or false in
                    // every other position and mask 4063.
                    copy$default = AddDeviceUiState.copy$default(addDeviceUiState, null, null, false, false, false, booleanValue, null, null, null, null, null, false, 4063);
                } while (!mutableStateFlow.compareAndSet(addDeviceUiState, copy$default));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                ValveViewModel valveViewModel = this.this_;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = valveViewModel._state;
                do {
                    addDeviceUiState = (AddDeviceUiState) mutableStateFlow2.getValue();
                    // The List goes in the seventh position, with mask 4031.
                    copy$default = AddDeviceUiState.copy$default(addDeviceUiState, null, null, false, false, false, false, list, null, null, null, null, false, 4031);
                } while (!mutableStateFlow2.compareAndSet(addDeviceUiState, copy$default));
                // Runs only after compareAndSet has succeeded, so _state already holds the new
                // list when it is called.
                valveViewModel.updateConnection();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Map map3 = (Map) obj;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow3 = this.this_._state;
                do {
                    addDeviceUiState = (AddDeviceUiState) mutableStateFlow3.getValue();
                    // The Map goes in the ninth position, with mask 3839, and no updateConnection
                    // call follows.
                    copy$default = AddDeviceUiState.copy$default(addDeviceUiState, null, null, false, false, false, false, null, null, map3, null, null, false, 3839);
                } while (!mutableStateFlow3.compareAndSet(addDeviceUiState, copy$default));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Map map2 = (Map) obj;
                ValveViewModel valveViewModel2 = this.this_;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow4 = valveViewModel2._state;
                do {
                    addDeviceUiState = (AddDeviceUiState) mutableStateFlow4.getValue();
                    // The Map goes in the eighth position, with mask 3967, and updateConnection
                    // follows as in mode 1.
                    copy$default = AddDeviceUiState.copy$default(addDeviceUiState, null, null, false, false, false, false, null, map2, null, null, null, false, 3967);
                } while (!mutableStateFlow4.compareAndSet(addDeviceUiState, copy$default));
                valveViewModel2.updateConnection();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
