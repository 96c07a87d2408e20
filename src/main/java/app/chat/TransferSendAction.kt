package app.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.data.dto.EngineerSettingsPutRequestDto
import app.data.dto.ServiceClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings form's save (HeaderContent): every field of every tab goes to the engineer's
 * settings; [sending] is raised meanwhile and [message] tells the outcome.
 */
internal class TransferSendAction(
    private val scope: CoroutineScope,
    private val sending: MutableState<Boolean>,
    private val latitude: MutableState<String>,
    private val longitude: MutableState<String>,
    private val api: ServiceClient,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val bio: MutableState<String>,
    private val workStart: MutableState<String>,
    private val workEnd: MutableState<String>,
    private val slotMinutes: MutableIntState,
    private val cityTags: MutableState<String>,
    private val visitBuffer: MutableIntState,
    private val maxOrders: MutableIntState,
    private val maxHours: MutableIntState,
    private val radius: MutableIntState,
    private val message: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        sending.value = true
        scope.launch {
            runCatching {
                api.api.saveEngineerSettings(
                    EngineerSettingsPutRequestDto(
                        firstName.value.trim(), lastName.value.trim(), bio.value.trim(), workStart.value.trim(),
                        workEnd.value.trim(), slotMinutes.intValue, cityTags.value.trim(),
                        latitude.value.trim().toDoubleOrNull(), longitude.value.trim().toDoubleOrNull(), null,
                        visitBuffer.intValue, maxOrders.intValue, maxHours.intValue.toDouble(), radius.intValue.toDouble(),
                    )
                )
            }.onSuccess { message.value = "Настройки сохранены" }
                .onFailure { message.value = it.message ?: "Не удалось сохранить настройки" }
            sending.value = false
        }
    }
}
