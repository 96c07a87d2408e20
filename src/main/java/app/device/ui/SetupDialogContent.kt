/*
 * Renders the body of a setup dialog. Variants 0 to 3 show one of two fixed texts, chosen by flag,
 * and any other variant shows a padded icon whose image and tint also follow flag.
 */
package app.device.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.ui.ColorPalette
import app.icons.DeviceIcons
import app.jobs.AppNavigation

@Composable
fun SetupDialogContent(variant: Int, flag: Boolean) {
    // Each branch of this when reads flag the same way: true gives the first option. For example,
    // variant 3 with flag true asks to confirm the request and notify the client, while false asks
    // to reject it.
    when (variant) {
        0 -> Text(if (flag) "Настройка оксидайзера" else "Настройка умягчителя")
        1 -> Text(if (flag) "Настройка оксидайзера" else "Настройка умягчителя")
        2 -> Text(if (flag) "Новая услуга" else "Редактирование")
        3 -> Text(if (flag) "Подтвердить заявку и уведомить клиента?" else "Отклонить заявку? Клиент сможет выбрать другое время.")

        else -> {
            // Every variant outside 0..3, negatives included, lands here. Flag true pairs
            // oxidizerIcon with tintColor, and false pairs softenerIcon with secondaryColor.
            val icon = if (flag) AppNavigation.oxidizerIcon() else DeviceIcons.softenerIcon()
            val tint = if (flag) ColorPalette.tintColor else ColorPalette.secondaryColor
            Icon(
                imageVector = icon, contentDescription = null,
                modifier = Modifier.padding(22.dp),
                tint = tint
            )
        }
    }
}
