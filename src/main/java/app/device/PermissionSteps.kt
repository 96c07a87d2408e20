package app.device

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

// Compiled-form callers (app.auth.PermissionPromptLambda, chat.SalesScreenLambda, app.auth's
// preference actions) reach the start screen and its permission primers through these.

private val appEntry: @Composable () -> Unit = ::AppEntry
private val permissions: @Composable () -> Unit = ::NotificationAndLocationPermissions

@Suppress("UNCHECKED_CAST")
fun AppEntry(changed: Int, composer: Composer) = (appEntry as (Composer, Int) -> Unit)(composer, changed)

@Suppress("UNCHECKED_CAST")
fun NotificationAndLocationPermissions(changed: Int, composer: Composer) =
    (permissions as (Composer, Int) -> Unit)(composer, changed)

// 0: notification rationale, 1: location education, 2: nothing left to show
fun setPermissionStep(state: MutableIntState, step: Int) {
    state.intValue = step
}

// Leaves the notification step as AppEntry's primer does: the flag is saved first, and the
// location step is skipped when location is already granted or its primer was shown.
fun markNotificationRationaleShown(preferences: SharedPreferences, context: Context, state: MutableIntState) {
    preferences.edit().putBoolean("notification_rationale_shown", true).apply()
    val locationPrimerShown = preferences.getBoolean("location_marketplace_education_shown", false)
    setPermissionStep(state, if (hasLocationPermission(context) || locationPrimerShown) 2 else 1)
}
