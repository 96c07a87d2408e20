/*
 * Binds a fixed string to a callback, so invoking it calls callback(argument).
 */
package app.device.ui

internal class ValueCallbackAction(
    private val actionId: Int,
    private val argument: String,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(argument)
    }
}
