/*
 * Wraps markNotificationRationaleShown as a no-argument callback and passes on the preferences,
 * context and int state it was built with. Every switchCase value makes the same call, so the
 * chosen value never changes the outcome.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import app.device.markNotificationRationaleShown

class PreferenceInitAction(val preferences: SharedPreferences, val context: Context, val state: MutableIntState, val switchCase: Int) :
    () -> Unit {
    override fun invoke() {
        when (switchCase) {
            0 -> {
                markNotificationRationaleShown(
                    preferences = preferences,
                    context = context,
                    state = state
                )
            }

            else -> {
                markNotificationRationaleShown(
                    preferences = preferences,
                    context = context,
                    state = state
                )
            }
        }
    }
}
