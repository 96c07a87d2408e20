/*
 * Supplies the fixed icons and Russian-language texts of the device and Wi-Fi settings screens as
 * ready-made composable pieces. Each WifiScreens holds only a kind number, and invoke draws the
 * icon or text that matches it. The shared instances in the companion can be called like
 * composable functions. A kind outside 0 to 25 draws nothing.
 */
package app.device.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class WifiScreens(private val kind: Int) {
    companion object {
        /**
         * There is one shared instance per kind. The number given here must match a branch in
         * invoke, because nothing else ties a name to what it draws.
         */
        val largeIcon = WifiScreens(0)
        @JvmField
        val backButtonWithIcon = WifiScreens(1)
        val backIcon = WifiScreens(2)
        @JvmField
        val backButtonWithWidth = WifiScreens(3)
        @JvmField val saltTankVolumeLabel = WifiScreens(4)
        @JvmField val saltAmountLabel = WifiScreens(5)
        @JvmField val kilogramLabel = WifiScreens(6)
        @JvmField val decrementButton = WifiScreens(7)
        @JvmField val incrementButton = WifiScreens(8)
        @JvmField val waterVolumeLabel = WifiScreens(9)
        @JvmField val pressureLabel = WifiScreens(10)
        @JvmField val barLabel = WifiScreens(11)
        @JvmField val decrementButtonAlt = WifiScreens(12)
        @JvmField val incrementButtonAlt = WifiScreens(13)
        @JvmField val addressLabel = WifiScreens(14)
        @JvmField val weightLabel = WifiScreens(15)
        @JvmField val sackCountLabel = WifiScreens(16)
        @JvmField val backButtonWithSpacing = WifiScreens(17)
        @JvmField val deleteButton = WifiScreens(18)
        @JvmField val ssidLabel = WifiScreens(19)
        @JvmField val passwordLabel = WifiScreens(20)
        @JvmField val successMessage = WifiScreens(21)
        @JvmField val settingsSavedMessage = WifiScreens(22)
        @JvmField val errorMessage = WifiScreens(23)
        @JvmField val wifiSettingsTitle = WifiScreens(24)
        @JvmField val backButtonSimple = WifiScreens(25)
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 draws a 36 dp icon with a fixed ARGB tint. The alpha byte 0x8C makes the icon
            // partly transparent.
            0 -> Icon(
                imageVector = n1.a_2.E(),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Color(0x8C007AFF)
            )
            // The back-arrow kinds 1, 2, 3, 17 and 25 differ only in tint: theme primary, default,
            // settingsAccentColor, deviceAccentColor and default again. The contentDescription
            // gives screen readers a label.
            1 -> Icon(
                imageVector = n1.a_2.t(),
                contentDescription = "Назад",
                tint = MaterialTheme.colorScheme.primary
            )
            2 -> Icon(imageVector = n1.a_2.t(), contentDescription = "Назад")
            3 -> Icon(imageVector = n1.a_2.t(), contentDescription = "Назад", tint = settingsAccentColor)
            4 -> Text(text = "Объем солевого бака, л")
            5 -> Text(text = "Соль в баке сейчас, кг")
            6 -> Text(text = "Килограмм")
            // Kinds 7/8 and 12/13 draw the same minus and plus glyphs in titleLarge. The minus is
            // the Unicode minus sign, not a hyphen.
            7 -> Text(text = "−", style = MaterialTheme.typography.titleLarge)
            8 -> Text(text = "+", style = MaterialTheme.typography.titleLarge)
            9 -> Text(text = "Объём воды между регенерациями, м³")
            10 -> Text(text = "Давление в линии, бар")
            11 -> Text(text = "Бар")
            12 -> Text(text = "−", style = MaterialTheme.typography.titleLarge)
            13 -> Text(text = "+", style = MaterialTheme.typography.titleLarge)
            14 -> Text(text = "Адрес")
            15 -> Text(text = "Вес, кг")
            16 -> Text(text = "Кол-во засыпки (смолы), кг")
            17 -> Icon(imageVector = n1.a_2.t(), contentDescription = "Назад", tint = deviceAccentColor)
            // Kind 18 is the delete icon. It has no tint of its own and carries an accessibility
            // label.
            18 -> Icon(imageVector = n1.m_2.S(), contentDescription = "Удалить")
            19 -> Text(text = "Имя сети (SSID)")
            20 -> Text(text = "Пароль")
            21 -> Text(text = "Успешно")
            22 -> Text(text = "Настройки WiFi успешно сохранены")
            23 -> Text(text = "Ошибка")
            // Only the title uses titleMedium. The other plain texts take LocalTextStyle from the
            // surrounding composition.
            24 -> Text(text = "Настройка WiFi", style = MaterialTheme.typography.titleMedium)
            25 -> Icon(imageVector = n1.a_2.t(), contentDescription = "Назад")
        }
    }
}
