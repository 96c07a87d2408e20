package app.tracking;

/**
 * Tracks, per index, whether its counter is positive and reports the state
 * changes since the last collection. Synchronized on the instance.
 */

public final class ChangeTracker {
    public final long[] values;
    public final boolean[] previous;
    public final int[] changes;
    public boolean dirty;

    public ChangeTracker(int size) {
        values = new long[size];
        previous = new boolean[size];
        changes = new int[size];
    }

    /**
     * Example: values {3, 0, 5} with previous {false, true, true} returns {1, 2, 0}. Zero and
     * negative counters both count as not positive.
     */
    public final int[] collectChanges() {
        synchronized (this) {
            // Returns null, not an all-zero array, when dirty is unset. Writers must set dirty
            // themselves.
            if (!dirty) return null;

            for (int i = 0; i < values.length; i++) {
                boolean current = values[i] > 0;
                if (current != previous[i]) {
                    changes[i] = current ? 1 : 2; // 1: became positive, 2: no longer positive
                } else {
                    changes[i] = 0; // unchanged
                }
                previous[i] = current;
            }

            dirty = false;
            // The copy keeps an array already returned from being rewritten by the next call.
            return changes.clone();
        }
    }

    public static final ChangeTrackerCompanion Companion = new ChangeTrackerCompanion();

}
