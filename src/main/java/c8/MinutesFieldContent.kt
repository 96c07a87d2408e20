package c8

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.input.KeyboardType

/**
 * c8.MinutesFieldContent(kind, state): dialog content that R8 merged into one class. Kind 22 is the field of the
 * wizard's stage-duration editor: the minutes as typed, digits only.
 */
@Suppress("UNUSED_PARAMETER")
class MinutesFieldContent(private val kind: Int, private val minutes: MutableState<Any?>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (minutesField as (MutableState<Any?>, Composer, Int) -> Unit)(minutes, composer, 0)
    }
}

private val minutesField: @Composable (MutableState<Any?>) -> Unit = ::MinutesField

@Composable
private fun MinutesField(minutes: MutableState<Any?>) {
    OutlinedTextField(
        value = minutes.value as String? ?: "",
        onValueChange = { text -> minutes.value = text.filter { it.isDigit() } },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth(),
    )
}
