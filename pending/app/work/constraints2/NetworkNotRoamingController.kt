package app.work.constraints2

import androidx.work.Logger
import app.dispatch.RegenState
import app.network2.NetworkState
import app.work.constraints.ConstraintTracker

class NetworkNotRoamingController(tracker: ConstraintTracker) :
    ConstraintController(tracker) {
    /**
     * Returns `true` if this` workSpec` has
     * a not-roaming network requirement
     *
     * @param workSpec The WorkSpec to test
     * @return `true` If `workSpec` needs to track `NOT_ROAMING` requirement.
     */
    override fun matches(workSpec: RegenState): Boolean {
        // Only network type 4 is handled by this controller.
        return workSpec.constraints.requiredNetworkType == 4
    }

    /**
     * When `isNotRoaming` is false, or !`isConnected`, it is considered a violation.
     *
     * @param value The roaming constraint
     * @return `true` If the constraint is violated
     */
    override fun isViolated(value: Any?): Boolean {
        val state = value as NetworkState
        // The constraint holds only while the device is both connected and not roaming.
        return !state.isConnected || !state.isNotRoaming
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
