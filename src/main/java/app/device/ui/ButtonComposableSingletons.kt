package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The button labels of ButtonComposables.kt as the composable singletons that the holders
 * (SettingsKeys, SettingsLambdas, RegenChartLambdas) read; the numbered ones are the same label
 * at its several call sites.
 */
object ButtonComposables {
    private val cancel: @Composable RowScope.() -> Unit = { Text("Отмена") }
    private val done: @Composable RowScope.() -> Unit = { Text("Готово") }
    private val next: @Composable RowScope.() -> Unit = { Text("Далее") }
    private val close: @Composable RowScope.() -> Unit = { Text("Закрыть") }
    private val ok: @Composable RowScope.() -> Unit = { Text("OK") }

    @JvmField val cancelTextButton = cancel
    @JvmField val cancelTextButton2 = cancel
    @JvmField val cancelTextButton3 = cancel
    @JvmField val cancelTextButton4 = cancel
    @JvmField val cancelTextButton5 = cancel
    @JvmField val cancelTextButton6 = cancel
    @JvmField val cancelOutlinedButton = cancel
    @JvmField val doneTextButton = done
    @JvmField val doneTextButton2 = done
    @JvmField val backButton: @Composable RowScope.() -> Unit = { Text("Назад") }
    @JvmField val nextButton = next
    @JvmField val nextButton2 = next
    @JvmField val nextButton3 = next
    @JvmField val nextButton4 = next
    @JvmField val nextButton5 = next
    @JvmField val closeTextButton = close
    @JvmField val closeTextButton2 = close
    @JvmField val closeTextButton3 = close
    @JvmField val okButton = ok
    @JvmField val okButton2 = ok
    @JvmField val okButton3 = ok
    @JvmField val okButton4 = ok
    @JvmField val retryLoadingTextButton: @Composable RowScope.() -> Unit = { Text("Повторить загрузку", color = AccentColor) }
    @JvmField val addStageOutlinedButton: @Composable RowScope.() -> Unit = { Text("Добавить этап") }
    @JvmField val finishButton: @Composable RowScope.() -> Unit = { Text("Завершить") }
    @JvmField val openSettingsOutlinedButton: @Composable RowScope.() -> Unit = { Text("Открыть настройки") }
    @JvmField val allowBluetoothOutlinedButton: @Composable RowScope.() -> Unit = { Text("Разрешить Bluetooth") }
    @JvmField val retrySearchOutlinedButton: @Composable RowScope.() -> Unit = { Text("Повторить поиск") }
    @JvmField val openFullReportTextButton: @Composable RowScope.() -> Unit = { Text("Открыть полный отчёт", color = AccentColor) }
}
