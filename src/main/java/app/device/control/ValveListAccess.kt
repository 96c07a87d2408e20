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

// The filter setup's refresh before it lists the valves reloads the filter catalog.
internal suspend fun DeviceRemoteRepository.refresh() = loadFilterCatalog()

// The BLE scanner under the names the valve pairing scan (case 6) reads.
internal val AppContainer.ble: app.ble.BleDeviceManager get() = preferences

internal val app.ble.BleDeviceManager.scannedDevices get() = scanResults

internal fun app.ble.BleDeviceManager.deviceName(device: android.bluetooth.BluetoothDevice): String? = getDeviceName(device)

internal val app.ble.BleDeviceManager.isConnected get() = connected

// The marketplace calls of cases 8 and 12 under their repository names.
internal suspend fun app.marketplace.MarketplaceRepository.getProducts(category: String?, query: String) =
    searchProducts(categoryId = category, search = query)

internal suspend fun app.marketplace.MarketplaceRepository.getOrders() = fetchStoreCatalog()
