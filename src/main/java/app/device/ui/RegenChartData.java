/*
 * Pairs a marker list with a second list as an immutable value with field-wise equality.
 */
package app.device.ui;

import java.util.List;

public final class RegenChartData {
    /**
     * Typed Object although the constructor accepts only a List, so readers cast it back, as
     * RegenChartUpdater does.
     */
    public final Object markers;
    public final List list;

    public RegenChartData(List markers, List list) {
        this.markers = markers;
        this.list = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegenChartData)) {
            return false;
        }
        RegenChartData regenChartData = (RegenChartData) other;
        // Both fields must be non-null, since equals and hashCode call methods on them.
        return this.markers.equals(regenChartData.markers) && this.list.equals(regenChartData.list);
    }

    @Override
    public int hashCode() {
        return this.list.hashCode() + (this.markers.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "RegenChartData(markers=" + markers + ", list=" + list + ")";
    }
}
