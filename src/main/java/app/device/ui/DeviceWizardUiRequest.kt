package app.device.ui

import com.garvabex.app.data.device.RegenStageDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Regeneration settings sent to the device wizard: the backwash stages, the start delay and the
 * retry count. unknownFields carries settings the app does not edit, so they are sent back as read.
 */
@Serializable
data class DeviceWizardUiRequest(
    val backwashStages: List<RegenStageDto>,
    val delaySeconds: Int,
    val retryCount: Int,
    val unknownFields: Map<String, JsonElement> = emptyMap(),
)
