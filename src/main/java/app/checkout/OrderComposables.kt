package app.checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The order screens' shared content that ShopComposables and FabTokens wrap: the share, back,
 * section, remove and add icons and the empty-list line. Like ShopScreenLambda's, each takes its
 * scope (unused) first.
 */
object OrderComposables {
    @JvmField val shareIcon: @Composable (Any?) -> Unit = { Icon(Icons.Filled.Share, "Поделиться") }
    @JvmField val backIcon: @Composable (Any?) -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
    @JvmField val sectionIcon: @Composable (Any?) -> Unit = { Icon(Icons.Filled.ShoppingBag, null) }
    @JvmField val removeCircleIcon: @Composable (Any?) -> Unit = { Icon(Icons.Filled.RemoveCircle, "Убрать") }
    @JvmField val addCircleIcon: @Composable (Any?) -> Unit = { Icon(Icons.Filled.AddCircle, "Добавить") }
    /** The customer's orders header title (MenuTokens.myOrdersTitle, the top bar's title slot). */
    @JvmField val myOrdersTitle: @Composable () -> Unit = { Text("Мои заказы") }
    @JvmField val backLabel: @Composable (Any?) -> Unit = { Text("Назад") }
    /** NavTokens' arrow icon and the text of the customer's cancel-order confirmation (NavTokens.cancelConfirmText). */
    @JvmField val keyboardArrowIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) }
    @JvmField val cancelConfirmText: @Composable () -> Unit = { Text("Вы уверены, что хотите отменить заказ?") }
    @JvmField val emptyPlaceholder: @Composable (Any?) -> Unit = { Text("Здесь пока пусто", Modifier.padding(16.dp)) }
}
