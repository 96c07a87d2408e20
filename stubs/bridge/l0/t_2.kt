package l0

// l0.t_2 = LegacyTextInputMethodRequest (fields set by startInput: h state, i imeOptions, c onEditCommand,
// d onImeActionPerformed, e legacyTextFieldState, f textFieldSelectionManager, g viewConfiguration)
internal typealias t_2 = androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
