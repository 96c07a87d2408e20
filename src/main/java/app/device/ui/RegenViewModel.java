/*
 * Keeps a regeneration detail state in a Compose MutableState. On a start request, it marks that
 * state with true as its first field and then hands the request to an AsyncActions job under the
 * view model's scope. It also formats minute counts as hours and minutes.
 */
package app.device.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.di.AppContainer;
import ig.BuildersKt;
import ig.Dispatchers;
import java.time.ZoneId;
import java.util.Arrays;
import kotlin.collections.CollectionsKt;
import x0.d_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import x0.r0;

public final class RegenViewModel extends ViewModel {

    public final AppContainer repository;
    public final MutableState<RegenDetailUiState> uiState;
    public static final RegenViewModelCompanion Companion = new RegenViewModelCompanion();
    public final ZoneId moscowZone = ZoneId.of("Europe/Moscow");

    public RegenViewModel(AppContainer repository) {
        this.repository = repository;
        java.util.List emptyList = CollectionsKt.emptyList();
        // Starts as false, two nulls, two empty lists and the placeholder label; the MutableState
        // comes from d_2.O.
        this.uiState = d_2.O(new RegenDetailUiState(false, null, null, emptyList, emptyList, "—"), (SnapshotMutationPolicy) r0.f);
    }

    public static final String formatHoursMinutes(double minutes) {
        Object[] objArr = new Object[2];
        // The cast truncates toward zero and negatives clamp to 0: 125.9 gives 125 and then 2:05,
        // while -3 gives 0:00.
        int i = (int) minutes;
        int iMax = Math.max(0, i);
        objArr[0] = Integer.valueOf(iMax / 60);
        objArr[1] = Integer.valueOf(iMax % 60);
        String str = String.format("%d:%02d", Arrays.copyOf(objArr, objArr.length));
        return str;
    }

    public final void startRegeneration(String startTime, String endTime) {
        MutableState<RegenDetailUiState> state = this.uiState;
        RegenDetailUiState value = state.getValue();
        // The state is updated before the job is queued; the copy sets its second field to null
        // and keeps the rest.
        state.setValue(value.copy(true, null, value.getEntry(), value.getStages(), value.getBreakdown(), value.getTotalPlannedLabel()));
        BuildersKt.q(ViewModelKt.getViewModelScope(this), Dispatchers.b, new AsyncActions(this, startTime, endTime, null, 7), 2);
    }
}
