/*
 * Maps an integer index to a fixed piece of Compose UI, mostly single Text button labels plus one
 * multi-line account-deletion warning block. The companion holds named instances for indices 0
 * through 20, and calling an instance as a composable runs invoke, which branches on index.
 * Nothing is kept beyond the immutable index, so one instance can be drawn repeatedly or from
 * several places.
 */
package app.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared button and card contents; the index selects which one is drawn.
class DialogButtonContent(val index: Int) {
    companion object {
        @JvmField val ConfirmOkButton            = DialogButtonContent(0)
        @JvmField val DisableAutoPayButton       = DialogButtonContent(1)
        @JvmField val UnbindCardButton           = DialogButtonContent(2)
        @JvmField val AddFilterButton            = DialogButtonContent(3)
        @JvmField val CancelTextButton           = DialogButtonContent(4)
        @JvmField val AcknowledgeButton          = DialogButtonContent(5)
        @JvmField val DismissButton              = DialogButtonContent(6)
        @JvmField val ReadAllButton              = DialogButtonContent(7)
        @JvmField val CancelButtonAlt            = DialogButtonContent(8)
        @JvmField val DoneButton                 = DialogButtonContent(9)
        @JvmField val FillNowButton              = DialogButtonContent(10)
        @JvmField val DeleteButton               = DialogButtonContent(11)
        @JvmField val CancelDialogButton         = DialogButtonContent(12)
        @JvmField val LogoutButton               = DialogButtonContent(13)
        @JvmField val DeleteAccountButton        = DialogButtonContent(14)
        @JvmField val LogoutTextButton           = DialogButtonContent(15)
        @JvmField val KeepButton                 = DialogButtonContent(16)
        @JvmField val AccountDeletionWarning     = DialogButtonContent(17)
        @JvmField val CancelOutlinedButton       = DialogButtonContent(18)
        @JvmField val DisablePinButton           = DialogButtonContent(19)
        @JvmField val ConfirmOkTextButton        = DialogButtonContent(20)
    }

    @Composable
    operator fun invoke() { when (index) {
        0  -> Text("OK")
        1  -> Text("Отключить автопродление")
        2  -> Text("Отвязать карту")
        3  -> Text("Добавить фильтр")
        4  -> Text("Отмена")
        5  -> Text("OK")
        6  -> Text("OK")
        7  -> Text("Прочитать все")
        8  -> Text("Отмена")
        9  -> Text("Готово")
        10 -> Text("Заполнить сейчас")
        // The theme error color marks this label as destructive.
        11 -> Text("Удалить", color = MaterialTheme.colorScheme.error)
        12 -> Text("Отмена")
        // Only entry with its own layout tweaks: 6.dp vertical padding and SemiBold titleMedium
        // text.
        13 -> Text(
            "Выйти",
            modifier = Modifier.padding(vertical = 6.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        // Error color at alpha 0.9f, a slightly softer tint than the full error color used by
        // indices 11 and 15.
        14 -> Text("Удалить аккаунт", color = MaterialTheme.colorScheme.error.copy(alpha = 0.9f))
        15 -> Text("Выйти", color = MaterialTheme.colorScheme.error)
        16 -> Text("Отмена")
        // Not a button label but a warning block: heading, lead sentence and four bullet lines
        // spaced 12.dp apart, with the bullets in a nested column spaced 6.dp.
        17 -> Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            Text("Внимание!", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.titleMedium)
            Text("Удаление аккаунта необратимо. После удаления:", style = MaterialTheme.typography.bodyMedium)
            Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
                Text("• Все ваши данные будут безвозвратно удалены")
                Text("• Доступ к устройствам будет потерян")
                Text("• История использования будет удалена")
                Text("• Восстановление аккаунта будет невозможно")
            }
        }
        18 -> Text("Отмена")
        19 -> Text("Отключить PIN")
        20 -> Text("OK")
        else -> Text("Сохранить")
    } }
}
