/*
 * Supplies fixed pieces of Compose UI as `@Composable () -> Unit` values, for passing into slot
 * parameters such as labels, placeholders, titles, dialog text and icons. Each value is an
 * extension property on the empty companion of SetupScreenLambda, read as
 * SetupScreenLambda.someName. Its getter builds the lambda again on every read, so nothing here
 * holds state and no call order matters. The lambdas emit UI only when invoked inside a
 * composition. Most emit a single Text or Icon, while addDeviceErrorPreview nests two of the
 * others inside hint cards.
 */
package app.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.device.ui.ColorPalette
import app.ui.AppInfoStep
import app.ui.ExpandableHintCard
import app.ui.HintCardSpacer
import colorscheme.q
import colorscheme.w

// Holder for the composable content lambdas below.
internal class SetupScreenLambda {
    /**
     * Serves only as the receiver for the extension properties in this file, which need no
     * instance of the class.
     */
    companion object
}

// Static composable content lambdas shared by several screens.
internal val SetupScreenLambda.Companion.appHeaderPreview: @Composable (() -> Unit) get() = @Composable {
            // The typography is read inside the lambda body, so the style follows the
            // MaterialTheme active where the lambda is invoked, not where the property was read.
            val textStyle = MaterialTheme.typography.l
            // The colour goes through toULong into Color's value-class constructor, so the palette
            // value is taken as Compose's packed colour form; deviceCodePreview colours its text
            // the same way.
            Text(
                "Aquaplan — платформа умного управления водоподготовкой. Мониторинг устройств, сервисные заявки, маркетплейс расходных материалов и удалённое управление — всё в одном приложении.",
                color = Color(ColorPalette.secondaryTextColor.toULong()),
                style = textStyle,
            )
}

/**
 * Unstyled Text here and in the other one-line lambdas picks up LocalTextStyle and the content
 * colour of the slot it is placed in, for example a button or a text-field label.
 */
internal val SetupScreenLambda.Companion.copiedToastPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Скопировано")
}

/**
 * Fixed sample text, like ivanovNamePreview; nothing here is bound to user input or state.
 */
internal val SetupScreenLambda.Companion.ivanNamePreview: @Composable (() -> Unit) get() = @Composable {
            Text("Иван")
}

internal val SetupScreenLambda.Companion.ivanovNamePreview: @Composable (() -> Unit) get() = @Composable {
            Text("Иванов")
}

internal val SetupScreenLambda.Companion.emailPreview: @Composable (() -> Unit) get() = @Composable {
            Text("email@example.com")
}

/**
 * The ellipsis is part of the literal, so only the country prefix is shown.
 */
internal val SetupScreenLambda.Companion.phonePreview: @Composable (() -> Unit) get() = @Composable {
            Text("+7 …")
}

internal val SetupScreenLambda.Companion.networkConnectionPreview: @Composable (() -> Unit) get() = @Composable {
            // Six steps in fixed order, 14.dp apart; reordering the calls reorders the list on
            // screen.
            Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                AppInfoStep(
                    icon = n1.k.v(),
                    title = "Подключение к сети",
                    desc = "Убедитесь, что устройство подключено к сети Wi‑Fi"
                )
                // The 12-digit count here matches the text in deviceCodePreview, so a change to
                // one should be made to both.
                AppInfoStep(
                    icon = Icons.Filled.Tag,
                    title = "Код устройства",
                    desc = "Проверьте правильность введённого кода (12 цифр)"
                )
                AppInfoStep(
                    icon = n1.a_2.u(),
                    title = "Bluetooth",
                    desc = "Устройство должно находиться в зоне действия Bluetooth"
                )
                AppInfoStep(
                    icon = n1.a_2.z(),
                    title = "Аккаунт",
                    desc = "Убедитесь, что устройство не добавлено в другой аккаунт"
                )
                AppInfoStep(
                    icon = n2.d_2.s(),
                    title = "Перезагрузка",
                    desc = "Попробуйте перезагрузить устройство и телефон"
                )
                AppInfoStep(
                    icon = Icons.Filled.Public,
                    title = "Интернет",
                    desc = "Проверьте подключение телефона к интернету"
                )
            }
}

internal val SetupScreenLambda.Companion.requestAcceptedPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Заявка принята")
}

/**
 * Also reused as the body of the second hint card in addDeviceErrorPreview.
 */
internal val SetupScreenLambda.Companion.deviceCodePreview: @Composable (() -> Unit) get() = @Composable {
            Text(
                "Код указан на корпусе или наклейке (12 цифр). Его также можно найти в документации к устройству.",
                color = Color(ColorPalette.secondaryTextColor.toULong()),
                style = MaterialTheme.typography.l,
            )
}

/**
 * Emits two cards and a spacer as siblings with no wrapping layout, so the caller's parent decides
 * how they stack.
 */
internal val SetupScreenLambda.Companion.addDeviceErrorPreview: @Composable (() -> Unit) get() = @Composable {
            // The content is passed as a lambda, not invoked here, so its Column is composed
            // wherever ExpandableHintCard calls it.
            ExpandableHintCard(
                title = "Проблемы при добавлении устройства",
                content = SetupScreenLambda.networkConnectionPreview,
            )
            HintCardSpacer()
            ExpandableHintCard(
                title = "Где найти код устройства?",
                content = SetupScreenLambda.deviceCodePreview,
            )
}

/**
 * Same text as nameLabelPreview, but a separate value, so changing one leaves the other as is.
 */
internal val SetupScreenLambda.Companion.namePreview: @Composable (() -> Unit) get() = @Composable {
            Text("Имя")
}

/**
 * Differs from emailPreview, which holds a sample address rather than a field label.
 */
internal val SetupScreenLambda.Companion.emailFieldPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Email")
}

internal val SetupScreenLambda.Companion.topicPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Тема")
}

internal val SetupScreenLambda.Companion.problemDescriptionPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Опишите проблему или вопрос")
}

internal val SetupScreenLambda.Companion.errorPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Ошибка")
}

internal val SetupScreenLambda.Companion.menuPreview: @Composable (() -> Unit) get() = @Composable {
            // No tint is given, so the icon uses the current content colour of the slot it is
            // placed in.
            Icon(
                n1.m_2.V(),
                contentDescription = "Меню",
            )
}

internal val SetupScreenLambda.Companion.readAllPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Прочитать все")
}

internal val SetupScreenLambda.Companion.clearListPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Очистить список")
}

internal val SetupScreenLambda.Companion.addButtonPreview: @Composable (() -> Unit) get() = @Composable {
            // Sized explicitly to 18.dp, unlike the other icons here, which keep Icon's default
            // size, and tinted with colorScheme.q instead of the slot's colour.
            Icon(
                n1.k.i(),
                contentDescription = "Добавить",
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.q,
            )
}

internal val SetupScreenLambda.Companion.deleteButtonPreview: @Composable (() -> Unit) get() = @Composable {
            // Default size, with the tint taken from colorScheme.w rather than from the slot's
            // content colour.
            Icon(
                n1.m_2.S(),
                contentDescription = "Удалить",
                tint = MaterialTheme.colorScheme.w,
            )
}

internal val SetupScreenLambda.Companion.addressPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Город, улица, дом, квартира")
}

internal val SetupScreenLambda.Companion.nameLabelPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Имя")
}

internal val SetupScreenLambda.Companion.phoneLabelPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Телефон")
}

/**
 * Title text only; none of these lambdas carries actions, so confirming or cancelling belongs to
 * the dialog that receives them.
 */
internal val SetupScreenLambda.Companion.deleteConfirmPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Подтверждение удаления")
}

internal val SetupScreenLambda.Companion.deleteAccountWarningPreview: @Composable (() -> Unit) get() = @Composable {
            Text(
                "Вы уверены, что хотите удалить свой аккаунт? Это действие нельзя отменить.",
            )
}

internal val SetupScreenLambda.Companion.exitPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Выход")
}

internal val SetupScreenLambda.Companion.exitConfirmPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Вы уверены, что хотите выйти?")
}

internal val SetupScreenLambda.Companion.repeatPinPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Повтор PIN")
}

/**
 * Takes no parameters, so it cannot show whether the setting is on; that state belongs to the
 * caller.
 */
internal val SetupScreenLambda.Companion.biometryPreview: @Composable (() -> Unit) get() = @Composable {
            Text("Биометрия")
}
