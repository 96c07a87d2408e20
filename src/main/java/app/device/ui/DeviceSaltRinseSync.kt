package app.device.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

// DeviceDetails' bookkeeping of the salt-column rinse the device asks for: whether its prompt is
// shown (suppressed per device in the preferences), whether a rinse runs, and since when it is
// requested.

/**
 * Follows the device's "needsSaltColumnRinse" flag. A new request (false to true) lifts an earlier
 * suppression of the rinse prompt for this device and records when it came; when the device
 * clears the flag, the rinse is over and its time is forgotten.
 */
fun syncSaltRinseFlag(
    requested: Boolean,
    preferences: SharedPreferences,
    suppressedStorageKey: String,
    lastRequested: MutableState<Boolean>,
    suppressed: MutableState<Boolean>,
    rinseInProgress: MutableState<Boolean>,
    requestedAt: MutableState<Long?>,
) {
    val previous = lastRequested.value
    lastRequested.value = requested
    if (requested) {
        if (!previous && suppressed.value) {
            preferences.edit().remove(suppressedStorageKey).apply()
            suppressed.value = false
        }
        if (!previous || requestedAt.value == null) requestedAt.value = System.currentTimeMillis()
    } else if (previous) {
        rinseInProgress.value = false
        requestedAt.value = null
    }
}

/**
 * Follows the regeneration status (1 = running). A regeneration that starts while a requested
 * rinse is in progress is that rinse: the prompt is suppressed for this device (kept in the
 * preferences). When a regeneration ends, no rinse is in progress any more.
 */
fun syncRegenStatus(
    regenStatus: Int?,
    saltRinseRequested: Boolean,
    preferences: SharedPreferences,
    suppressedStorageKey: String,
    lastRegenStatus: MutableState<Int?>,
    rinseInProgress: MutableState<Boolean>,
    suppressed: MutableState<Boolean>,
) {
    val previous = lastRegenStatus.value
    lastRegenStatus.value = regenStatus
    if (regenStatus == previous) return
    if (regenStatus == 1) {
        if (saltRinseRequested && rinseInProgress.value) {
            preferences.edit().putBoolean(suppressedStorageKey, true).apply()
            suppressed.value = true
        }
    } else if (previous == 1) {
        rinseInProgress.value = false
    }
}
