package app.device.control

import app.about.ProfileViewModel
import app.device.ui.WifiSetupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies that view models launch on their own scope, chosen by [kind]:
 * 5 waits until the scan has found the exact valve and marks it found (the Wi-Fi setup's BLE job),
 * 12 loads the profile's order list, clearing the loading flag when done.
 */
class SuspendLambdaGroup(
    private val owner: Any,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                val vm = owner as WifiSetupViewModel
                // Suspends until a scan emission arrives while the lookup finds the valve.
                vm.deviceBridge.preferences.scanResults.first { vm.findBluetoothDevice() != null }
                vm.uiState.update { it.copy(isDeviceFound = true) }
            }
            12 -> {
                val vm = owner as ProfileViewModel
                runCatching { vm.repository.fetchStoreCatalog() }
                    .onSuccess { vm.orders.value = it }
                    .onFailure { vm.error.value = it.message ?: "Не удалось загрузить заказы" }
                vm.isLoading.value = false
            }
            else -> throw IllegalArgumentException("Unknown coroutine kind $kind")
        }
    }
}
