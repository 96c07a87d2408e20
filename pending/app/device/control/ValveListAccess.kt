package app.device.control

import app.device.codec.CacheStore
import app.device.codec.DeviceRemoteRepository
import app.device.ui.FilterSetupUiState
import app.device.ui.PageViewModel
import app.di.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow

// The filter setup view model (PageViewModel) and its container under the names that the valve
// list task (DeviceTaskCoroutine case 3) reads.
internal val PageViewModel.repository: AppContainer get() = appContainer

@Suppress("UNCHECKED_CAST")
internal val PageViewModel._state: MutableStateFlow<FilterSetupUiState>
    get() = mutableState as MutableStateFlow<FilterSetupUiState>

internal val AppContainer.devices: DeviceRemoteRepository get() = cacheManager

internal val DeviceRemoteRepository.remote: CacheStore get() = store
