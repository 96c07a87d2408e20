package app.work.constraints2

import androidx.work.Logger
import app.dispatch.RegenState
import app.network2.NetworkState
import app.work.constraints.ConstraintTracker

class NetworkMeteredController(tracker: ConstraintTracker) : ConstraintController(tracker) {
    /**
     * Returns `true` if this `workSpec` has a
     * metered network requirement.
     *
     * @param workSpec The WorkSpec to test
     * @return `true` If `workSpec` needs to track a metered Network requirement.
     */
    override fun matches(workSpec: RegenState): Boolean {
        // Only network type 5 is handled by this controller.
        return workSpec.constraints.requiredNetworkType == 5
    }

    /**
     * When a [NetworkState] is not connected, or not metered, it is considered a violation.
     *
     * @param value The metered constraint
     * @return `true` If the constraint is violated
     */
    override fun isViolated(value: Any?): Boolean {
        val state = value as NetworkState
        // Being disconnected is a violation even if the last network was metered. A connected but
        // unmetered network is also a violation.
        return !state.isConnected || !state.isMetered
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
