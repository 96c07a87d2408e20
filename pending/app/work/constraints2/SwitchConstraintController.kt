/*
 * Covers several constraint kinds in one controller, chosen by the debug value given at
 * construction. Values 0 to 3 pick which WorkSpec constraint matches checks, and any other value
 * checks storage. For isViolated, cases 2 and 3 read a NetworkState, and every other value reads a
 * Boolean that counts as violated when false.
 */
package app.work.constraints2

import android.os.Build
import app.dispatch.RegenState
import app.network2.NetworkState
import app.work.constraints.ConstraintTracker

class SwitchConstraintController(tracker: ConstraintTracker, private val debug: Int) : ConstraintController(tracker) {
    override fun matches(workSpec: RegenState): Boolean {
        return when (debug) {
        0 -> workSpec.constraints.requiresCharging
        1 -> workSpec.constraints.requiresBatteryNotLow
        2 -> workSpec.constraints.requiredNetworkType == 2
        // Type 6 only matches on API level 30 or later. On earlier levels, only type 3 matches.
        3 -> workSpec.constraints.requiredNetworkType == 3 || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.requiredNetworkType == 6)
        else -> workSpec.constraints.requiresStorageNotLow
        }
    }

    override fun isViolated(value: Any?): Boolean {
        return when (debug) {
        2 -> {
            // The value must be a NetworkState in this case and in case 3. The cast throws on any
            // other type.
            val state = (value as NetworkState)
            !state.isConnected || !state.isValidated
        }
        3 -> {
            val state = (value as NetworkState)
            !state.isConnected || state.isMetered
        }
        else -> !(value as Boolean)
        }
    }
}
