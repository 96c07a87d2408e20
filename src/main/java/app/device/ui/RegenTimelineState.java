/*
 * Holds an immutable snapshot of seven timeline values with value-based equality, hashing and text
 * form. equals and hashCode visit the fields in the same order.
 */
package app.device.ui;

public final class RegenTimelineState {
    public final int slot;
    public final boolean isHolding;
    public final int stageRemainingSec;
    public final int totalRemainingSec;
    public final double stageProgress;
    public final double totalProgress;
    public final double holdDurationSec;

    /**
     * Stores the arguments as given with no range checks, so the progress and remaining values may
     * be anything.
     */
    public RegenTimelineState(int slot, boolean isHolding, int stageRemainingSec, int totalRemainingSec, double stageProgress, double totalProgress, double holdDurationSec) {
        this.slot = slot;
        this.isHolding = isHolding;
        this.stageRemainingSec = stageRemainingSec;
        this.totalRemainingSec = totalRemainingSec;
        this.stageProgress = stageProgress;
        this.totalProgress = totalProgress;
        this.holdDurationSec = holdDurationSec;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first, and after that any object that is not a RegenTimelineState,
        // including null, is unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegenTimelineState)) {
            return false;
        }
        RegenTimelineState regenTimelineState = (RegenTimelineState) other;
        if (this.slot != regenTimelineState.slot) {
            return false;
        }
        if (this.isHolding != regenTimelineState.isHolding) {
            return false;
        }
        if (this.stageRemainingSec != regenTimelineState.stageRemainingSec) {
            return false;
        }
        if (this.totalRemainingSec != regenTimelineState.totalRemainingSec) {
            return false;
        }
        // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 are
        // unequal, unlike with ==.
        if (Double.compare(this.stageProgress, regenTimelineState.stageProgress) != 0) {
            return false;
        }
        if (Double.compare(this.totalProgress, regenTimelineState.totalProgress) != 0) {
            return false;
        }
        return Double.compare(this.holdDurationSec, regenTimelineState.holdDurationSec) == 0;
    }

    @Override
    public int hashCode() {
        // Starts from Integer.hashCode(slot) times 31 and folds in each later field through the
        // helper calls, passing 31 to each, in the same order as equals.
        int hash = qc.d_2.h(Integer.hashCode(this.slot) * 31, 31, this.isHolding);
        hash = v.g_2.b(this.stageRemainingSec, hash, 31);
        hash = v.g_2.b(this.totalRemainingSec, hash, 31);
        hash = qc.d_2.e(this.stageProgress, hash, 31);
        hash = qc.d_2.e(this.totalProgress, hash, 31);
        // holdDurationSec is added last, with no further multiplication.
        return Double.hashCode(this.holdDurationSec) + hash;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order.
        return "RegenTimelineState(slot=" + this.slot + ", isHolding=" + this.isHolding + ", stageRemainingSec=" + this.stageRemainingSec + ", totalRemainingSec=" + this.totalRemainingSec + ", stageProgress=" + this.stageProgress + ", totalProgress=" + this.totalProgress + ", holdDurationSec=" + this.holdDurationSec + ")";
    }
}
