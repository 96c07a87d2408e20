package app.forms

/** A text field's change handler (FieldUpdater is one); the input row hands the typed text to it. */
typealias FieldHandler = (String) -> Unit
