/*
 * Holds one immutable point of a salt stock history: a millisecond timestamp, the salt amount in
 * kilograms and in percent, and a regeneration marker, with value-based equals, hashCode and
 * toString.
 */
package app.device.ui;

public final class SaltStockHistoryUiPoint {

    public final long timestampMs;

    public final double saltKg;

    public final double saltPercent;

    public final boolean regenerationMarker;

    /**
     * Stores the values unchecked, so a zero or negative timestamp is kept as is.
     */
    public SaltStockHistoryUiPoint(long timestampMs, double saltKg, double saltPercent, boolean regenerationMarker) {
        this.timestampMs = timestampMs;
        this.saltKg = saltKg;
        this.saltPercent = saltPercent;
        this.regenerationMarker = regenerationMarker;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaltStockHistoryUiPoint)) {
            return false;
        }
        SaltStockHistoryUiPoint saltStockHistoryUiPoint = (SaltStockHistoryUiPoint) obj;
        if (this.timestampMs != saltStockHistoryUiPoint.timestampMs) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0.
        if (Double.compare(this.saltKg, saltStockHistoryUiPoint.saltKg) != 0) {
            return false;
        }
        if (Double.compare(this.saltPercent, saltStockHistoryUiPoint.saltPercent) != 0) {
            return false;
        }
        return this.regenerationMarker == saltStockHistoryUiPoint.regenerationMarker;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from Long.hashCode of the timestamp times 31, then folds in both doubles in the
        // same order as equals.
        int hash = Long.hashCode(this.timestampMs) * 31;
        hash = qc.d_2.e(this.saltKg, hash, 31);
        hash = qc.d_2.e(this.saltPercent, hash, 31);
        // The marker adds Boolean.hashCode last, which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.regenerationMarker) + hash;
    }

    @Override // java.lang.Object
    public String toString() {
        return "SaltStockHistoryUiPoint(timestampMs=" + this.timestampMs + ", saltKg=" + this.saltKg
                + ", saltPercent=" + this.saltPercent + ", regenerationMarker=" + this.regenerationMarker + ")";
    }
}
