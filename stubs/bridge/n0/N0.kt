// n0 = androidx.compose.foundation.text.selection (internal): TextFieldSelectionManager (k0_2).
package n0

internal typealias k0_2 = androidx.compose.foundation.text.selection.TextFieldSelectionManager
