/*
 * Builds the ConstraintTracker log tag once, with WorkManager's logger prefix.
 */
package app.work.constraints

import androidx.work.Logger

object ConstraintTrackerTag {
    val TAG = Logger.tagWithPrefix("ConstraintTracker")
}
