package components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.checkout.PromoHandleClickRef
import app.marketplace.FooterPromoDto
import app.marketplace.PromoBlockDto
import app.navigation.AppNavigator
import app.navigation.PromoDestination
import kotlin.jvm.internal.Lambda

private val promoBlocks: @Composable (List<PromoBlockDto>, UriHandler, MutableState<Any?>) -> Unit = { blocks, uriHandler, selected ->
    Column(Modifier.fillMaxWidth()) {
        for (block in blocks.sortedBy { it.sortOrder }) {
            AppCard(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                if (block.title.isNotBlank()) Text(block.title, fontWeight = FontWeight.SemiBold)
                if (block.subtitle.isNotBlank()) Text(block.subtitle)
                block.price?.let { Text(formatPrice(it.toInt())) }
                if (block.buttonLabel.isNotBlank()) {
                    // The first commit's promo click: an external block opens its address; any other
                    // hands the block on and navigates to the promo screen.
                    val promo = with(block) { FooterPromoDto(enabled, layout, imageUrl, title, subtitle, buttonLabel, price, originalPrice, linkType, externalUrl, targetId) }
                    Button(onClick = PromoHandleClickRef(promo, { selected.value = block; AppNavigator.navigate(PromoDestination) }, {}, {}, uriHandler::openUri, 0)) {
                        Text(block.buttonLabel)
                    }
                }
            }
        }
    }
}

/** Promo blocks as cards (the catalog's, and a screen's footer): the same card and button click as the catalog's. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PromoBlocks(blocks: List<PromoBlockDto>, uriHandler: UriHandler, selected: MutableState<Any?>) =
    (promoBlocks as ComposableLambda).invoke(blocks, uriHandler, selected, androidx.compose.runtime.currentComposer, 0)

/**
 * The catalog list's promo blocks in compiled form (CartListBuilder): a card per block, whose
 * button opens the block's external address or puts the block into the fourth state.
 */
class CartItemsSection(
    private val cartLines: List<Any?>,
    private val uriHandler: UriHandler,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val state3: MutableState<Any?>,
    private val state4: MutableState<Any?>,
    private val state5: MutableState<Any?>,
    private val blocks: List<Any?>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (promoBlocks as ComposableLambda).invoke(
            blocks as List<PromoBlockDto>, uriHandler, state4, composer, 0,
        )
    }
}
