package app.device

/** A text field's change, handed the new text. */
fun interface TextChangedAction {
    fun invoke(text: String)
}
