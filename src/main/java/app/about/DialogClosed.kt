package app.about

/** The closed state of a dialog that FlagResetAction kind 28 writes into its state. */
object DialogClosed
