/*
 * Wraps a SecurityNavigationAction as a no-argument lambda; both kind branches invoke the same
 * action, so kind changes nothing.
 */
package app.auth3

import app.auth.SecurityNavigationAction

class InvokeCallbackAction(
    private val action: SecurityNavigationAction,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action.invoke()
            else -> action.invoke()
        }
    }
}
