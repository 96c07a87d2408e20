/*
 * Loads footer items and carousel rules for the device screens, turning any thrown error into an
 * empty or null result so callers never see an exception.
 */
package app.device.ui

import app.device.BasketFooterItem
import app.di.AppContainer
import app.util.CharCase

class FooterLoader(private val repository: AppContainer) {
    suspend fun loadDevicesListFooter(): List<BasketFooterItem> {
        return try {
            val orders = repository.databaseRepository.fetchOrders()
            // Both footers share the same order fetch and differ only in the key passed to
            // buildFooter.
            CharCase.buildFooter("devices_list_footer", orders)
        } catch (_: Throwable) { emptyList() }
    }

    suspend fun loadServiceMainFooter(): List<BasketFooterItem> {
        return try {
            val orders = repository.databaseRepository.fetchOrders()
            CharCase.buildFooter("service_main", orders)
        } catch (_: Throwable) { emptyList() }
    }

    suspend fun loadSaltCarouselRules(): app.marketplace.SaltCarouselRulesDto? {
        // Returns null on any failure, so callers must handle missing rules.
        return try { repository.databaseRepository.api.getSaltCarouselRules() } catch (_: Throwable) { null }
    }
}
