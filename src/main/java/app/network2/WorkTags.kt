/*
 * Holds one shared WorkManager log tag built by Logger.tagWithPrefix.
 */
package app.network2

import androidx.work.Logger

object WorkTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
