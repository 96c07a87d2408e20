/*
 * Top-level composable lambdas, each typed as a RowScope extension so it can be passed straight
 * into a button's content slot and laid out in that button's Row. Most draw one Text, and one
 * pairs an icon with text. The JvmName makes Java see them as members of a ButtonLabelLambda
 * class, where @JvmField entries appear as static fields and the rest through getters.
 */
@file:JvmName("ButtonLabelLambda")

package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ShareIcon

// Button contents: each value is the label drawn inside a Button, TextButton or OutlinedButton.

val deleteTextButton: @Composable RowScope.() -> Unit = {
    Text("Удалить", color = MaterialTheme.colorScheme.error)
}
val replaceTextButton: @Composable RowScope.() -> Unit = {
    Text("Заменить")
}
val cancelTextButton: @Composable RowScope.() -> Unit = {
    Text("Отмена")
}
val replaceCartridgeButton: @Composable RowScope.() -> Unit = {
    Text("Заменить картридж")
}
/**
 * Draws the same text as replaceCartridgeButton; the button kind comes from the caller, not from
 * this lambda.
 */
val replaceCartridgeOutlinedButton: @Composable RowScope.() -> Unit = {
    Text("Заменить картридж")
}
/**
 * Same text as cancelTextButton, but a separate lambda, so editing one leaves the other unchanged.
 */
val cancelTextButtonAlt: @Composable RowScope.() -> Unit = {
    Text("Отмена")
}
val nextButton: @Composable RowScope.() -> Unit = {
    Text("Далее")
}
val fillStockButton: @Composable RowScope.() -> Unit = {
    Text("Пополнить запас")
}
val initialSaltLevelButton: @Composable RowScope.() -> Unit = {
    Text("Начальный уровень соли")
}
val retryLoadingButton: @Composable RowScope.() -> Unit = {
    Text("Повторить загрузку")
}
/**
 * Icon and Text sit side by side in the Row; the 8.dp end padding keeps them apart, and the null
 * description leaves only the text for accessibility services.
 */
val shareButton: @Composable RowScope.() -> Unit = {
    Icon(ShareIcon, null, Modifier.padding(end = 8.dp))
    Text("Поделиться")
}
val retryLoadingButtonAlt: @Composable RowScope.() -> Unit = {
    Text("Повторить загрузку")
}
val retryOutlinedButton: @Composable RowScope.() -> Unit = {
    Text("Повторить")
}
val deleteOutlinedButton: @Composable RowScope.() -> Unit = {
    Text("Удалить")
}
val addStageOutlinedButton: @Composable RowScope.() -> Unit = {
    Text("Добавить этап")
}
val saveTextButton: @Composable RowScope.() -> Unit = {
    Text("Сохранить")
}
val resetTextButton: @Composable RowScope.() -> Unit = {
    Text("Сбросить")
}
val readyTextButton: @Composable RowScope.() -> Unit = {
    Text("Готово")
}
val readyTextButtonAlt: @Composable RowScope.() -> Unit = {
    Text("Готово")
}
@JvmField
val retryTextButton: @Composable RowScope.() -> Unit = {
    Text("Повторить загрузку")
}
/**
 * The primary colour is read from the current MaterialTheme, while closeTextButtonAlt uses
 * ActionTextColor instead.
 */
@JvmField
val closeTextButton: @Composable RowScope.() -> Unit = {
    Text("Закрыть", color = MaterialTheme.colorScheme.primary)
}
@JvmField
val closeTextButtonAlt: @Composable RowScope.() -> Unit = {
    Text("Закрыть", color = ActionTextColor)
}
@JvmField
val retryTextButtonAlt: @Composable RowScope.() -> Unit = {
    Text("Повторить загрузку", color = ActionTextColor)
}
@JvmField
val okButton: @Composable RowScope.() -> Unit = {
    Text("OK")
}
@JvmField
val cancelOutlinedButton: @Composable RowScope.() -> Unit = {
    Text("Отмена")
}
@JvmField
val okButtonAlt: @Composable RowScope.() -> Unit = {
    Text("OK")
}
@JvmField
val cancelOutlinedButtonAlt: @Composable RowScope.() -> Unit = {
    Text("Отмена")
}
@JvmField
val sendToServiceOutlinedButton: @Composable RowScope.() -> Unit = {
    Text("Привести в сервис")
}
/**
 * This is the fifth lambda in the file with this same label text.
 */
@JvmField
val cancelTextButtonThird: @Composable RowScope.() -> Unit = {
    Text("Отмена")
}
@JvmField
val readyTextButtonDefault: @Composable RowScope.() -> Unit = {
    Text("Готово")
}
