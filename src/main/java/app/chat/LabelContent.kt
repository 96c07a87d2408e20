/*
 * Holds fixed composable labels, one icon or one text per field, so screens can pass them as
 * ready-made slot content such as button or field labels.
 */
package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object LabelContent {
    /**
     * The content description gives the icon an accessible label, and TextPrimary sets its tint.
     */
    @JvmField val BACK_BUTTON: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = TextPrimary)
    }
    @JvmField val ACTION_TEXT: @Composable () -> Unit = { Text(text = "Действие") }
    @JvmField val MESSAGE_TEXT: @Composable () -> Unit = { Text(text = "Сообщение") }
    @JvmField val ESCALATION_TEXT: @Composable () -> Unit = { Text(text = "Эскалация") }
    @JvmField val DESCRIPTION_TEXT: @Composable () -> Unit = { Text(text = "Опишите проблему") }
    /**
     * Shows a fixed timestamp literal, not the current date.
     */
    @JvmField val DATE_TEXT: @Composable () -> Unit = { Text(text = "2025-03-25T10:00:00+03:00") }
    @JvmField val NAME_TEXT: @Composable () -> Unit = { Text(text = "Наименование") }
    @JvmField val COUNT_TEXT: @Composable () -> Unit = { Text(text = "Кол-во") }
    @JvmField val CURRENCY_TEXT: @Composable () -> Unit = { Text(text = "₽") }
    /**
     * Refresh icon with its own accessible description, tinted like the back button.
     */
    @JvmField val UPDATE_TEXT: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Refresh, contentDescription = "Обновить", tint = TextPrimary)
    }
}
