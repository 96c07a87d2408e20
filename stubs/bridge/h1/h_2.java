// h1.h_2: the Snapshot.Companion helpers behind Snapshot.withoutReadObservation (R8 made them static).
package h1;

import androidx.compose.runtime.snapshots.Snapshot;

public final class h_2 {
    private h_2() {}

    /** currentThreadSnapshot(): the snapshot entered on this thread, or null */
    public static Snapshot a() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    /** Snapshot.makeCurrentNonObservable(snapshot) */
    public static Snapshot b(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    /** Snapshot.restoreNonObservable(previous, nonObservable, observer) */
    @SuppressWarnings("unchecked")
    public static void e(Snapshot previous, Snapshot nonObservable, kotlin.jvm.functions.Function1 observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, observer);
    }
}
