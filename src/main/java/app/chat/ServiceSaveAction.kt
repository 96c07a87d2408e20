/*
 * Validates the service form, then either creates an offering or updates the existing one through
 * service.api. submitting is set true at the start and back to false after each validation failure
 * and after each API attempt. onComplete runs only when the API call returns without throwing, and
 * any failure message goes to errorMessage.
 */
package app.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.data.dto.ServiceOfferingCreateRequestDto
import app.data.dto.ServiceOfferingDto
import app.data.dto.ServiceOfferingUpdateRequestDto
import java.util.regex.Pattern

// Сохранение услуги: проверка полей, создание новой или обновление существующей,
// затем onComplete; текст ошибки попадает в errorMessage.
class ServiceSaveAction(
    private val submitting: MutableState<Boolean>,
    private val durationInput: MutableState<String>,
    private val bufferInput: MutableState<String>,
    private val nameInput: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val isNew: Boolean,
    private val service: ServiceClient,
    private val existing: ServiceOfferingDto?,
    private val onComplete: () -> Unit,
    private val slugInput: MutableState<String>,
    private val ownerId: MutableIntState,
    private val published: MutableState<Boolean>,
) {
    /**
     * The name is checked before the create-or-update choice, so a blank name fails on both paths.
     */
    suspend fun invoke() {
        submitting.value = true
        // Text that does not parse as an Int gives 0 without an error. toIntOrNull does not trim,
        // so "15 " also gives 0.
        val duration = durationInput.value.toIntOrNull() ?: 0
        val buffer = bufferInput.value.toIntOrNull() ?: 0
        when {
            nameInput.value.isBlank() -> {
                errorMessage.value = "Укажите название"
                submitting.value = false
            }

            isNew -> {
                when {
                    slugInput.value.isBlank() -> {
                        errorMessage.value = "Укажите корректный slug"
                        submitting.value = false
                    }

                    // The pattern must match the whole string. "oil-change-2" passes, while
                    // "Oil_change" or "oil change" is rejected with the same message as a blank
                    // slug.
                    !Pattern.compile("[a-z0-9-]+").matcher(slugInput.value).matches() -> {
                        errorMessage.value = "Укажите корректный slug"
                        submitting.value = false
                    }

                    else -> {
                        val slug = slugInput.value.trim()
                        val name = nameInput.value.trim()
                        runCatching {
                            // Only the create request carries a slug. Both requests take priceRub
                            // from ownerId and sortOrder from the parsed buffer value.
                            service.api.createServiceOffering(
                                ServiceOfferingCreateRequestDto(
                                    priceRub = ownerId.intValue,
                                    durationMinutes = duration,
                                    sortOrder = buffer,
                                    slug = slug,
                                    title = name,
                                    active = published.value,
                                )
                            )
                            // This call is inside runCatching, so an exception thrown by
                            // onComplete itself is also reported through errorMessage.
                            onComplete()
                        }.onFailure { errorMessage.value = it.message ?: "Ошибка" }
                        submitting.value = false
                    }
                }
            }

            else -> {
                // When there is no existing offering, the method returns here, before any request
                // is made.
                val dto = existing ?: return
                runCatching {
                    service.api.updateServiceOffering(
                        dto.id,
                        ServiceOfferingUpdateRequestDto(
                            title = nameInput.value.trim(),
                            priceRub = ownerId.intValue,
                            active = published.value,
                            durationMinutes = duration,
                            sortOrder = buffer,
                        )
                    )
                    onComplete()
                }.onFailure { errorMessage.value = it.message ?: "Ошибка" }
                submitting.value = false
            }
        }
    }

}
