/*
 * Records that the location marketplace education was shown and moves the shared permission step
 * to 2. Both switchCase branches do the same thing.
 */
package app.auth

import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import app.device.setPermissionStep

class EducationShownAction(val preferences: SharedPreferences, val state: MutableIntState, val switchCase: Int) :
    () -> Unit {
    override fun invoke() {
        when (switchCase) {
            0 -> {
                /**
                 * Handle education completion */
                preferences.edit().putBoolean("location_marketplace_education_shown", true).apply()
                setPermissionStep(state, 2)
            }

            else -> {
                // apply() writes to disk asynchronously, so the step change below runs without
                // waiting for the flag to be saved.
                preferences.edit().putBoolean("location_marketplace_education_shown", true).apply()
                setPermissionStep(state, 2)
            }
        }
    }
}
