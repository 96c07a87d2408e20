package actions

/** Runs after a text field has been cleared (the rename dialog's clear button). */
fun interface ClearAction {
    operator fun invoke()
}
