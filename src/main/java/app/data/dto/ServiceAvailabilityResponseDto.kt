package app.data.dto

import kotlinx.serialization.Serializable

/**
 * ServiceAvailabilityResponseDtoSerializer hard-codes these same defaults when decoding and when
 * deciding what to skip on encoding, so the two must change together.
 */
@Serializable(with = ServiceAvailabilityResponseDtoSerializer::class)
data class ServiceAvailabilityResponseDto(
    val slots: List<ServiceSlotDto> = emptyList(),
    val workStartTime: String? = null,
    val workEndTime: String? = null,
    /** Длина одного «окна» в минутах. */
    val slotMinutes: Int? = null,
    /** Пауза между записями в минутах. */
    val visitBufferMinutes: Int? = null,
    /** На сколько дней вперёд можно выбирать дату. */
    val bookingHorizonDays: Int? = null,
    /** Текст-подсказка о записи. */
    val bookingHint: String? = null,
)
