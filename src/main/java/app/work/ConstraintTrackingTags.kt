/*
 * Holds the WorkManager log tag for constraint-tracking work.
 */
package app.work

import androidx.work.Logger

internal object ConstraintTrackingTags {
    val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
