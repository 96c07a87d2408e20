package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dto.ServicePreferencesResponseDto
import app.device.codec.CacheStore
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.http.GET

/** The home screen's two service reads, relative to the API base URL. */
interface HomeApi {
    /** The user's filter devices. */
    @GET("devices/filters")
    suspend fun getFilters(): List<DeviceDto>

    @GET("service/preferences")
    suspend fun getServicePreferences(): ServicePreferencesResponseDto
}

class HomeRepository(val api: HomeApi)

data class HomeUiState(
    val devices: List<DeviceDto> = emptyList(),
    val selectedDeviceId: String? = null,
    val filters: List<DeviceDto> = emptyList(),
    val servicePreferences: ServicePreferencesResponseDto? = null,
)

/**
 * The home screen's state. Filters and service preferences are loaded by DeviceTaskCoroutine case
 * 16; case 17 refreshes the selected device after a delay.
 */
class HomeViewModel(
    val serviceRepository: HomeRepository,
    private val deviceApi: CacheStore,
) : ViewModel() {
    private val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state.asStateFlow()

    fun currentState(): HomeUiState = _state.value

    fun updateState(state: HomeUiState) {
        _state.value = state
    }

    /**
     * Fetches the device list again and replaces this device's entry. A failed fetch or a device
     * missing from the answer leaves the state as it is.
     */
    fun refreshDevice(id: String) {
        viewModelScope.launch {
            val fresh = runCatching { deviceApi.getDevices() }.getOrNull()?.firstOrNull { it.id == id }
                ?: return@launch
            val current = currentState()
            updateState(current.copy(devices = current.devices.map { if (it.id == id) fresh else it }))
        }
    }
}
