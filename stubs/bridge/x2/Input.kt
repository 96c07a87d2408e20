package x2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// androidx.compose.ui.text.input under R8 names.
typealias k0_2 = TextFieldValue
typealias s0_2 = androidx.compose.ui.text.input.VisualTransformation
typealias z_2 = androidx.compose.ui.text.input.OffsetMapping
typealias i_2 = androidx.compose.ui.text.input.EditCommand
typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand
typealias p0 = androidx.compose.ui.text.input.TextInputSession

/** TextFieldValue(text, selection) through its $default constructor (mask 4: no composition). */
fun k0_2(mask: Int, selection: Long, text: String): TextFieldValue =
    TextFieldValue(text, TextRange(selection), null)
