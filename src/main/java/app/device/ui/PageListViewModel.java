/*
 * Keeps a RegenHistoryUiState in Compose MutableState and refreshes it on demand. load first
 * copies the state with its leading boolean set to true. It then hands a LoadDataCoroutine
 * carrying the key and id to ig.z_2.q.
 */
package app.device.ui;

import androidx.lifecycle.ViewModel;
import app.di.AppContainer;
import kotlin.collections.EmptyList;

public final class PageListViewModel extends ViewModel {
    public static final PageListViewModelFactory Companion = new PageListViewModelFactory();
    public final AppContainer appContainer;
    public final androidx.compose.runtime.MutableState<RegenHistoryUiState> state;

    public PageListViewModel(AppContainer appContainer) {
        this.appContainer = appContainer;
        this.state = x0.d_2.O(new RegenHistoryUiState(false, EmptyList.INSTANCE, 0, null, null), (androidx.compose.runtime.SnapshotMutationPolicy) x0.r0.f);
    }

    public final void load(int id, String key) {
        androidx.compose.runtime.MutableState<RegenHistoryUiState> current = this.state;
        RegenHistoryUiState value = current.getValue();
        // Entries, average minutes and last start are carried over, so the earlier values remain
        // while the new load runs. Only the leading flag and the last field change, and the last
        // field becomes null.
        current.setValue(value.copy(true, value.getEntries(), value.getAvgMinutes(), value.getLastStart(), null));
        ig.z_2.q(androidx.lifecycle.y0_2.h(this), ig.h0_2.b, new LoadDataCoroutine(this, key, id, null, 0), 2);
    }
}
