package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Button bodies of the settings sheets. */
object ButtonContents {
    @JvmField val buttonLabel: @Composable RowScope.() -> Unit = { Text("Сохранить") }
}

/** Field labels of the device settings sheets. */
object FieldLabels {
    @JvmField val saltLevelLabel: @Composable () -> Unit = { Text("Уровень соли, %") }
    @JvmField val primaryLabel: @Composable () -> Unit = { Text("Время запуска") }
    @JvmField val secondaryLabel: @Composable () -> Unit = { Text("Название") }
}

/** A text field's supporting text in compiled form: the field's error message. */
class SupportingTextContent(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}

/** A validated field's change handler: the typed text goes into [text] and its error is cleared. */
class FieldChangeHandlers(
    private val text: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
        error.value = null
    }
}

/** The sheet the engineer's settings show over the list. */
enum class SettingsSheet { Profile, Schedule, Geography }

/** A profile settings row's click: opens the row's sheet (27 profile, 28 schedule, 29 geography). */
class RowClickHandlers(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            27 -> SettingsSheet.Profile
            28 -> SettingsSheet.Schedule
            else -> SettingsSheet.Geography
        }
    }
}
