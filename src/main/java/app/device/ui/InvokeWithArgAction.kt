package app.device.ui

import app.auth.SecurityNavigationAction

/**
 * Passes the captured item to [DeviceDetailViewModel.handleUnauthorized]; every case
 * does the same.
 */
class InvokeWithArgAction(
    private val repository: DeviceDetailViewModel,
    private val device: SecurityNavigationAction,
    private val caseIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        // The case index never changes the call; every branch passes the same device.
        when (caseIndex) {
            0 -> repository.handleUnauthorized(device)
            1 -> repository.handleUnauthorized(device)
            else -> repository.handleUnauthorized(device)
        }
    }
}
