/*
 * Serves as the key or content-type function for lazy lists, with the list and the branch fixed at
 * construction. Most branches treat the argument as an index into items and cast the item to the
 * type that list holds. The branches that return null still index into items, so a bad index fails
 * in the same way as in the key branches. Types 23 and 24 ignore indexing and take a
 * MarketplaceUiState instead.
 */
package app.device.ui

import app.checkout.ValueMapper2
import app.data.dto.ServiceOfferingDto
import app.data.dto.ServiceEngineerClientOrderDto
import app.data.dto.ServiceEngineerClientRowDto
import app.address.AddressSuggestionLine
import app.chat.ChatItem
import app.chat.DateSeparator
import app.chat.MessageItem
import app.marketplace.MarketplaceCartLine
import app.marketplace.OrderDto
import app.marketplace.ProductDto
import app.marketplace.StoreDto
import app.marketplace.CategoryDto
import app.checkout.MarketplaceUiState

// Most types map a list index to an item key or a null content type; 23 and 24 copy the marketplace state.
class ListItemKeyMapper(
    private val type: Int,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    /**
     * Needed for the casts to List<Nothing> in types 23 and 24.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> (itemAt(value) as AddressSuggestionLine).id
            1 -> { itemAt(value); null }
            2 -> (itemAt(value) as RegenStageUi).id
            3 -> { itemAt(value); null }
            4 -> (itemAt(value) as ServiceEngineerClientOrderDto).id
            5 -> { itemAt(value); null }
            6 -> (itemAt(value) as ServiceEngineerClientRowDto).id
            7 -> { itemAt(value); null }
            8 -> (itemAt(value) as ServiceOfferingDto).id
            9 -> { itemAt(value); null }
            10 ->
                when (val item = itemAt(value) as ChatItem) {
                    is DateSeparator -> "d:${item.label}"
                    is MessageItem -> item.message.id
                }
            11 -> { itemAt(value); null }
            12 -> (itemAt(value) as MarketplaceCartLine).id
            13 -> { itemAt(value); null }
            14 -> (itemAt(value) as ProductDto).id
            15 -> { itemAt(value); null }
            16 -> (itemAt(value) as StoreDto).id
            17 -> { itemAt(value); null }
            // Joins the ids of a grouped item with the default ", " separator, so ids a and b give
            // "a, b"; each id must be a CharSequence.
            18 -> (itemAt(value) as List<*>).joinToString { ValueMapper2.ID_SELECTOR(it) as CharSequence }
            19 -> (itemAt(value) as StoreDto).id
            20 -> { itemAt(value); null }
            21 -> (itemAt(value) as CategoryDto).id
            22 -> { itemAt(value); null }
            // The argument is the current state, not an index; the captured items replace myOrders
            // here and products in type 24.
            23 -> (value as MarketplaceUiState).copy(
                myOrders = items as List<Nothing>
            )
            24 -> (value as MarketplaceUiState).copy(
                products = items as List<Nothing>
            )
            25 -> (itemAt(value) as OrderDto).id
            26 -> { itemAt(value); null }
            // Type 27 and every unlisted type cast the item to ProductDto.
            27 -> (itemAt(value) as ProductDto).id
            28 -> { itemAt(value); null }
            else -> (itemAt(value) as ProductDto).id
        }
    }

    /**
     * The argument must be a Number and is truncated to an Int; an index outside items throws.
     */
    private fun itemAt(value: Any?): Any? = items[(value as Number).toInt()]
}
