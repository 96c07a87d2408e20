package app.about

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminStoreUpdateBody
import app.marketplace.StoreDto

/**
 * All five store fields are sent untrimmed, exactly as typed.
 */
internal suspend fun saveStore(
    marketplace: MarketplaceRepository,
    detailsStoreId: String,
    editStoreName: MutableState<String>,
    editStoreDesc: MutableState<String>,
    editStoreAddress: MutableState<String>,
    editStorePhone: MutableState<String>,
    editStoreEmail: MutableState<String>,
    onStoresLoaded: (List<StoreDto>) -> Unit,
    partnerActionError: MutableState<String?>,
) {
    runCatching {
        marketplace.api.updateStore(
            detailsStoreId,
            StoreAdminStoreUpdateBody(
                name = editStoreName.value,
                description = editStoreDesc.value,
                address = editStoreAddress.value,
                phone = editStorePhone.value,
                email = editStoreEmail.value,
            ),
        )
    }
        .onSuccess {
            // Success is reported through the error slot, so both outcomes share one message line.
            partnerActionError.value = "Сохранено"
            // A failed list refresh is ignored because the save already succeeded. The shown
            // stores then stay as they were.
            runCatching { marketplace.api.getMyStores() }.onSuccess { onStoresLoaded(it) }
        }
        .onFailure { partnerActionError.value = it.message }
}
