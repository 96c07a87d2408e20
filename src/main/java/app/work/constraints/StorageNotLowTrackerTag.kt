/*
 * Builds the StorageNotLowTracker log tag once, with WorkManager's logger prefix.
 */
package app.work.constraints

import androidx.work.Logger

object StorageNotLowTrackerTag {
    val TAG = Logger.tagWithPrefix("StorageNotLowTracker")
}
