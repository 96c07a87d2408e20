package app.screens

/** The click action of a history header's buttons (back and the text button). */
typealias HeaderAction = () -> Unit
