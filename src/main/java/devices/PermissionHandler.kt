package devices

/** Told when every permission of a request was granted (ActionHandler kind 4). */
fun interface PermissionHandler {
    fun onGranted()
}
