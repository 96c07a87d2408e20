package app.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.ZoneId

/** The labelled text fields of the profile forms (ClientFormContent). */
object ProfileFields {
    val zone: ZoneId get() = moscowZone

    @Composable
    fun LabeledTextField(label: String, value: String, modifier: Modifier = Modifier, minLines: Int = 1, onValueChange: (String) -> Unit) {
        OutlinedTextField(value, onValueChange, modifier.fillMaxWidth(), label = { Text(label) }, minLines = minLines)
    }

    private val labeledTextField: @Composable (String, String, Modifier, Int, (String) -> Unit) -> Unit =
        { label, value, modifier, minLines, onValueChange -> LabeledTextField(label, value, modifier, minLines, onValueChange) }

    /** LabeledTextField in compiled form: (label, value, modifier, minLines, onValueChange, composer, changed, defaults). */
    @JvmName("LabeledTextFieldCompiled")
    @Suppress("UNCHECKED_CAST")
    fun LabeledTextField(label: String, value: String, modifier: Modifier?, minLines: Int, onValueChange: (String) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val m = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        val lines = if (defaults and 8 != 0) 1 else minLines
        (labeledTextField as (String, String, Modifier, Int, (String) -> Unit, Composer, Int) -> Unit)(label, value, m, lines, onValueChange, composer, changed and 0x7)
    }
}
