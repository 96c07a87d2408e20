/*
 * Holds a FilterSetupUiState in a MutableStateFlow and exposes it to others only as a read-only
 * StateFlow. The flow is seeded with zero, nulls, an empty string, an empty list and false. The
 * constructor also hands a DeviceTaskCoroutine, built with this view model, to ig.z_2.q.
 */
package app.device.ui;

import androidx.lifecycle.ViewModel;
import app.device.control.DeviceTaskCoroutine;
import app.di.AppContainer;
import kotlin.collections.EmptyList;

public final class PageViewModel extends ViewModel {
    public static final PageViewModelFactory Companion = new PageViewModelFactory();
    public final AppContainer appContainer;
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> mutableState;
    public final kotlinx.coroutines.flow.StateFlow<Object> state;

    public PageViewModel(AppContainer appContainer) {
        this.appContainer = appContainer;
        this.mutableState = lg.w_2.b(new FilterSetupUiState(0, null, null, null, "", null, EmptyList.INSTANCE, false, null));
        this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.mutableState);
        ig.z_2.q(androidx.lifecycle.y0_2.h(this), null, new DeviceTaskCoroutine(null, this, 3), 3);
    }
}
