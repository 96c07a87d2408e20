/*
 * Carries a device status update as a WsPayload subtype; only code is required, and every other
 * field may be null.
 */
package app.device.ui

import com.garvabex.app.data.device.DisplayDto
import com.garvabex.app.data.device.InlineBoardDto
import com.garvabex.app.data.device.ValveLiveDto

data class StatusPayload(
    val code: String,
    val isOnline: Boolean?,
    val battery: Int?,
    val signal: Int?,
    val firmware: String?,
    val display: DisplayDto?,
    val inlineBoard: InlineBoardDto?,
    val valve: ValveLiveDto?,
) : WsPayload()
