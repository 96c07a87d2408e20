package app.labels

/** A section label: bold caption text drawn above a group of rows. */
data class Label(val text: String)
