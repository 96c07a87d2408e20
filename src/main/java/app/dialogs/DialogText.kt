package app.dialogs

/** The message of a confirmation dialog, shown as its text slot. */
data class DialogText(val message: String)
