/*
 * Holds reusable composable lambdas that callers pass as the content slot of buttons and lazy list
 * items, so each call site gets the same label, styling and spacing. Lambdas typed on RowScope
 * fill button content rows, and those typed on LazyItemScope fill lazy list items. Each value is
 * created once with the object and shared by every caller, and none of them keeps state.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Commonly used slot content implementations for framework-provided button/list components. */
object DialogButtonContent {
    val FillNowButton: @Composable RowScope.() -> Unit = {
        Text("Заполнить сейчас")
    }

    val DepositButton: @Composable RowScope.() -> Unit = {
        Text("Внести залог")
    }

    /**
     * The 6 dp of vertical padding adds to the text's own line height, which makes this label
     * taller than the plain-text buttons.
     */
    val ExitIconButton: @Composable RowScope.() -> Unit = {
        Text("Выйти", Modifier.padding(vertical = 6.dp), fontWeight = w2.r_2.e, style = MaterialTheme.typography.titleMedium)
    }

    val ExitTextButton: @Composable RowScope.() -> Unit = {
        Text("Выйти", color = AppColors.exitTextColor)
    }

    val CancelTextButton: @Composable RowScope.() -> Unit = {
        Text("Отмена")
    }

    @JvmField val SpacerItem12: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    /**
     * An empty Spacer has no content size, so its height comes only from the padding: 4 dp here
     * and 24 dp in the next item.
     */
    @JvmField val SpacerItemTop4: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = 4.dp))
    }

    @JvmField val SpacerItemBottom24: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(bottom = 24.dp))
    }

    @JvmField val SaveTextButton: @Composable RowScope.() -> Unit = {
        Text("Сохранить")
    }

    /**
     * Shows the same text as CancelTextButton and DismissTextButton. Each is a separate lambda, so
     * changing one label leaves the others unchanged.
     */
    @JvmField val CancelDialogButton: @Composable RowScope.() -> Unit = {
        Text("Отмена")
    }

    // Placeholder shown while the chat has no messages yet
    @JvmField val DialogIntroItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            Modifier.fillMaxWidth().padding(vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = j1.b_2.o
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            // copy(alpha = 0.75f) keeps the color's RGB and only lowers its opacity.
            Icon(
                n0.e0_2.q(),
                contentDescription = null,
                modifier = Modifier.size(44.dp),
                tint = AppColors.emptyChatIconColor.copy(alpha = 0.75f)
            )
            // spacedBy(10.dp) inserts 10 dp between neighbours. With three children that makes two
            // gaps, 20 dp in total, inside the 40 dp of padding above and below.
            Text("Начните диалог", fontWeight = w2.r_2.e, style = MaterialTheme.typography.titleSmall)
            // The 28 dp of padding on each side narrows the wrap width by 56 dp, and
            // TextAlign.Center centres every wrapped line.
            Text(
                "Сообщения видны только вам и клиенту.",
                Modifier.padding(horizontal = 28.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    @JvmField val AddRowButton: @Composable RowScope.() -> Unit = {
        Text("Добавить строку")
    }

    @JvmField val PhotoBeforeButton: @Composable RowScope.() -> Unit = {
        Text("Фото «до»")
    }

    @JvmField val PhotoAfterButton: @Composable RowScope.() -> Unit = {
        Text("Фото «после»")
    }

    @JvmField val SaveChecklistButton: @Composable RowScope.() -> Unit = {
        Text("Сохранить чек-лист")
    }

    @JvmField val CompleteChecklistButton: @Composable RowScope.() -> Unit = {
        Text("Завершить чек-лист")
    }

    @JvmField val FormActPdfButton: @Composable RowScope.() -> Unit = {
        Text("Сформировать акт (PDF)")
    }

    @JvmField val OpenActPdfButton: @Composable RowScope.() -> Unit = {
        Text("Открыть PDF акта")
    }

    /**
     * The color comes from AppColors rather than the Material theme, so a theme change does not
     * recolor this label.
     */
    @JvmField val HelpDispatcherButton: @Composable RowScope.() -> Unit = {
        Text("Нужна помощь диспетчера", color = AppColors.helpTextColor, fontWeight = w2.r_2.e)
    }

    @JvmField val DismissTextButton: @Composable RowScope.() -> Unit = {
        Text("Отмена")
    }

    @JvmField val RouteTextButton: @Composable RowScope.() -> Unit = {
        Text("Маршрут", color = AppColors.routeTextColor, fontWeight = w2.r_2.e)
    }

    @JvmField val OkTextButton: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    @JvmField val SendTextButton: @Composable RowScope.() -> Unit = {
        Text("Отправить")
    }

    @JvmField val CloseTextButton: @Composable RowScope.() -> Unit = {
        Text("Закрыть")
    }

    /**
     * Each weighted label repeats the same fontWeight argument, so changing the weight here does
     * not affect the others.
     */
    @JvmField val RejectOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Отклонить", fontWeight = w2.r_2.e)
    }

    @JvmField val AcceptButton: @Composable RowScope.() -> Unit = {
        Text("Принять", fontWeight = w2.r_2.e)
    }

    @JvmField val OnWayButton: @Composable RowScope.() -> Unit = {
        Text("В пути", fontWeight = w2.r_2.e)
    }

    @JvmField val OnSiteButton: @Composable RowScope.() -> Unit = {
        Text("На объекте", fontWeight = w2.r_2.e)
    }

    @JvmField val SaveCommentsButton: @Composable RowScope.() -> Unit = {
        Text("Сохранить комментарии")
    }

    @JvmField val FinishVisitButton: @Composable RowScope.() -> Unit = {
        Text("Завершить визит", fontWeight = w2.r_2.e)
    }
}
