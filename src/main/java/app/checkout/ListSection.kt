package app.checkout

import androidx.compose.foundation.clickable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.marketplace.StoreDto
import components.AppCard
import kotlin.jvm.internal.Lambda

private val categoryRow: @Composable (List<String>, MutableState<Any?>) -> Unit = { categories, selected ->
    LazyRow(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(categories.size) { i ->
            Text(categories[i], Modifier.padding(horizontal = 4.dp).clickable { selected.value = categories[i] })
        }
    }
}

private val storeList: @Composable (List<StoreDto>, UriHandler, MutableState<Any?>) -> Unit = { stores, uriHandler, selected ->
    Column(Modifier.fillMaxWidth()) {
        for (store in stores) {
            AppCard(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable { selected.value = store }) {
                Text(store.name, fontWeight = FontWeight.SemiBold)
                if (store.address.isNotBlank()) Text(store.address)
                store.website?.takeIf { it.isNotBlank() }?.let { site ->
                    TextButton(onClick = { uriHandler.openUri(site) }) { Text(site) }
                }
            }
        }
    }
}

/**
 * A catalog list section in compiled form (CartListBuilder): kind 1 the categories (a tap puts the
 * category into the first state), kind 0 the stores (a tap puts the store into the second state;
 * a store's site opens through the uri handler).
 */
class ListSection(
    private val items: List<Any?>,
    private val uriHandler: UriHandler,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val state3: MutableState<Any?>,
    private val kind: Int,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (kind == 1) {
            (categoryRow as ComposableLambda).invoke(items as List<String>, state1, composer, 0)
        } else {
            (storeList as ComposableLambda).invoke(items as List<StoreDto>, uriHandler, state2, composer, 0)
        }
    }
}
