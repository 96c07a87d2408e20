package x2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// androidx.compose.ui.text.input under R8 names.
typealias k0_2 = TextFieldValue

/** TextFieldValue(text, selection) through its $default constructor (mask 4: no composition). */
fun k0_2(mask: Int, selection: Long, text: String): TextFieldValue =
    TextFieldValue(text, TextRange(selection), null)
