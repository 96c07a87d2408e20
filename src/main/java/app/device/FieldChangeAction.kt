package app.device

/** A form's field change: the field's key and its new text. */
fun interface FieldChangeAction {
    fun invoke(key: String, text: String)
}
