package inputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/**
 * Numeric field of the device sheets. Only digits can be typed, plus one decimal separator when
 * [decimal] is true (a comma is taken as a dot); text longer than [maxLength] is not taken.
 */
@Composable
fun SheetInputField(
    value: String,
    onValueChange: (String) -> Unit,
    decimal: Boolean,
    maxLength: Int = Int.MAX_VALUE,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { typed -> sheetInputFilter(typed, decimal, maxLength)?.let(onValueChange) },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (decimal) KeyboardType.Decimal else KeyboardType.Number,
        ),
    )
}

/** The text a sheet field takes for [typed], or null when the input is refused. */
internal fun sheetInputFilter(typed: String, decimal: Boolean, maxLength: Int): String? {
    val text = if (decimal) typed.replace(',', '.') else typed
    if (text.length > maxLength) return null
    var separators = 0
    for (c in text) {
        when {
            c.isDigit() -> Unit
            decimal && c == '.' && separators++ == 0 -> Unit
            else -> return null
        }
    }
    return text
}
