package n0

// n0.i_2 = TextFieldPreparedSelection (internal to compose-foundation).
internal typealias i_2 = androidx.compose.foundation.text.selection.TextFieldPreparedSelection
