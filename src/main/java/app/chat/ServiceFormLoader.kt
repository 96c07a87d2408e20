/*
 * Fetches the engineer settings on each load call and copies them into the Compose state holders
 * behind the form, filling in a default for every absent value.
 */
package app.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import java.util.Locale

// Подгружает текущие настройки специалиста и заполняет поля формы.
// Ошибка загрузки игнорируется.
class ServiceFormLoader(
    private val service: ServiceClient,
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val location: MutableState<String>,
    private val openTime: MutableState<String>,
    private val closeTime: MutableState<String>,
    private val slotMinutes: MutableIntState,
    private val tags: MutableState<String>,
    private val latitude: MutableState<String>,
    private val longitude: MutableState<String>,
    private val capacity: MutableIntState,
    private val maxBookings: MutableIntState,
    private val price: MutableIntState,
    private val discount: MutableIntState,
) {
    /**
     * Must be called from a coroutine. The fetch and all assignments run inside runCatching, so a
     * failure at any step skips the remaining assignments, and fields set before it keep their new
     * values.
     */
    suspend fun load() {
        runCatching {
            val dto = service.api.getServiceEngineerSettings()
            name.value = dto.firstName ?: ""
            description.value = dto.lastName ?: ""
            location.value = dto.bio ?: ""
            // Absent times default to 09:00 and 18:00 and an absent slot length to 30; all other
            // absent values become empty text or 0.
            openTime.value = dto.workStartTime ?: "09:00"
            closeTime.value = dto.workEndTime ?: "18:00"
            slotMinutes.intValue = dto.slotMinutes ?: 30
            // A list such as Kazan and Samara becomes the text "Kazan, Samara", and a null list
            // gives empty text.
            tags.value = dto.serviceCityTags?.joinToString(", ") ?: ""
            // Locale.US keeps a dot as the decimal separator whatever the device locale, and the
            // format keeps six places, so 55.75 becomes "55.750000".
            latitude.value = dto.serviceLatitude?.let { "%.6f".format(Locale.US, it) } ?: ""
            longitude.value = dto.serviceLongitude?.let { "%.6f".format(Locale.US, it) } ?: ""
            capacity.intValue = dto.visitBufferMinutes ?: 0
            maxBookings.intValue = dto.maxOrdersPerDay ?: 0
            price.intValue = dto.maxServiceHoursPerDay?.toInt() ?: 0
            discount.intValue = dto.serviceRadiusKm?.toInt() ?: 0
        }
        // ошибка загрузки игнорируется
    }

}
