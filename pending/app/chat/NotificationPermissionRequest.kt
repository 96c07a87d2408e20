package app.chat

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import app.checkout.locationPermissions
import app.permissions.PermissionUtils

/** Permission lambda — launches the permission request chosen by [index]. */
 class NotificationPermissionRequest(
    private val host: ActivityResultLauncher<String>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Indices 0, 1, 2 and 4 all request PermissionUtils.permissionToRequest(). Index 3
        // requests locationPermissions, and any other value requests POST_NOTIFICATIONS.
        when (index) {
            0 -> host.launch(PermissionUtils.permissionToRequest())
            1 -> host.launch(PermissionUtils.permissionToRequest())
            2 -> host.launch(PermissionUtils.permissionToRequest())
            3 -> host.launch(locationPermissions)
            4 -> host.launch(PermissionUtils.permissionToRequest())
            else -> host.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
