/*
 * Draws one row of a lazy cart list. It takes the line at the given index and works out its image
 * URL, price, original price and title, using titleLookup as a fallback source. It then reads
 * whether the line is selected from selectedIds and builds five click lambdas that are reused
 * across recompositions. All of these go to CartLineRow, and the method always returns Unit. The
 * row is skipped only when the combined flags, masked with 0x93, equal 146 and F() returns true.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.chat.DispatchLambda
import app.marketplace.MarketplaceCartLine
import app.marketplace.ProductDto
import app.media.resolveImageUrl

internal class OrderItemContent(
    val items: List<MarketplaceCartLine>,
    val titleLookup: ViewModelActionLambda,
    val updateLookup: StateUpdateLambda2,
    val fallbackLookup: ViewModelActionLambda,
    val onRemove: (MarketplaceCartLine) -> Unit,
    val onChange: (MarketplaceCartLine) -> Unit,
    val selectedIds: MutableState<Set<String>>
) : yf.g_2 {
    override fun e(
        lazyScope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val itemScope = lazyScope as androidx.compose.foundation.lazy.a_2
        val position = (index as Number).toInt()
        val composerImpl = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // Bits 0x6 of changedFlags cover the scope argument: when both are clear, g(itemScope)
        // picks 4 or 2; otherwise the caller's bits are kept as they are.
        val dirty = if ((changedFlags and 6) == 0) {
            (if (composerImpl.g(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        // Bits 0x30 cover the index in the same way, adding 32 or 16 according to e(position).
        val dirtyWithIndex = if ((changedFlags and 0x30) == 0) {
            dirty or (if (composerImpl.e(position)) 32 else 16)
        } else {
            dirty
        }
        // Example: changed 128 with g and e both false gives 2|128|16 = 146, so the row is skipped
        // when F() is true; a set 0x01 bit, or 4 in place of 2, or 32 in place of 16, prevents the
        // skip.
        if ((dirtyWithIndex and 0x93) == 146 && composerImpl.F()) {
            composerImpl.S()
        } else {
            // position must lie within items, or get throws IndexOutOfBoundsException.
            val item = items.get(position)
            val imageUrl = item.imageURL
            val productId = item.productId
            val resolvedImageUrl = resolveImageUrl(imageUrl)
            val price = linePrice(titleLookup, item)
            // A null originalPrice on the line falls back to the looked-up product's value, which
            // is also null when titleLookup returns null.
            val originalPrice = item.originalPrice ?: run {
                val product = titleLookup.invoke(productId) as ProductDto?
                product?.originalPrice
            }
            val title = item.productName
            // Example: a blank productName with no product found gives productId as the title;
            // titleLookup can therefore run twice for one line.
            val resolvedTitle = if (title.isBlank()) {
                (titleLookup.invoke(productId) as ProductDto?)?.name ?: productId
            } else {
                title
            }
            val activeIds = selectedIds
            val id = item.id
            // Reading selectedIds.value during composition makes this row recompose when the
            // selection set is replaced.
            val isSelected = (activeIds.value as Set<*>).contains(id)
            val emptySlot = x0.l_2.b
            composerImpl.Z(-370978357)
            val previousToggle = composerImpl.g(item)
            var toggleLambda = composerImpl.O()
            // A new toggle lambda is built only when g(item) returns true or the value read back
            // equals emptySlot; otherwise the earlier instance is reused, so CartLineRow gets the
            // same object across recompositions.
            if (previousToggle || toggleLambda == emptySlot) {
                toggleLambda = DispatchLambda(2, item, activeIds)
                composerImpl.i0(toggleLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onToggle = toggleLambda as () -> Unit
            composerImpl.r(false)
            composerImpl.Z(-370978130)
            // The blocks that follow repeat this pattern and also rebuild when i(...) returns true
            // for their captured callback, so a new updateLookup, fallbackLookup, onRemove or
            // onChange yields a fresh lambda.
            val previousUpdate = composerImpl.i(updateLookup) or composerImpl.g(item)
            var updateLambda = composerImpl.O()
            if (previousUpdate || updateLambda == emptySlot) {
                updateLambda = b0.f2(17, updateLookup, item)
                composerImpl.i0(updateLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onQuantityChange = updateLambda as (Any?) -> Unit
            composerImpl.r(false)
            composerImpl.Z(-370978032)
            val previousFallback = composerImpl.i(fallbackLookup) or composerImpl.g(item)
            var fallbackLambda = composerImpl.O()
            if (previousFallback || fallbackLambda == emptySlot) {
                fallbackLambda = app.http.UiAction(fallbackLookup, item, activeIds, 25)
                composerImpl.i0(fallbackLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onAddToCart = fallbackLambda as () -> Unit
            composerImpl.r(false)
            composerImpl.Z(-370977813)
            val previousRemove = composerImpl.i(onRemove) or composerImpl.g(item)
            var removeLambda = composerImpl.O()
            if (previousRemove || removeLambda == emptySlot) {
                // The remove and change lambdas both use SecurityRoute and differ only in their
                // callback and in the final 0 or 1 argument.
                removeLambda = SecurityRoute(onRemove, item, 0)
                composerImpl.i0(removeLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onRemoveFromCart = removeLambda as () -> Unit
            composerImpl.r(false)
            composerImpl.Z(-370977731)
            val previousChange = composerImpl.i(onChange) or composerImpl.g(item)
            var changeLambda = composerImpl.O()
            if (previousChange || changeLambda == emptySlot) {
                changeLambda = SecurityRoute(onChange, item, 1)
                composerImpl.i0(changeLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onChangeChecked = changeLambda as () -> Unit
            composerImpl.r(false)
            CartLineRow(
                item,
                resolvedImageUrl,
                price,
                originalPrice,
                resolvedTitle,
                isSelected,
                onToggle,
                onQuantityChange,
                onAddToCart,
                onRemoveFromCart,
                onChangeChecked,
                composerImpl,
                0,
                0
            )
        }
        return Unit
    }
}
