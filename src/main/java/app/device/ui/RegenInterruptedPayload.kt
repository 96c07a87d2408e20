/*
 * A RegenPayload variant with data-class equality over its code and message.
 */
package app.device.ui

internal data class RegenInterruptedPayload(
    val code: String,
    val message: String
) : RegenPayload()
