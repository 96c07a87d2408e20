package app.model

/** A list row: a bold title and one caption line joining the two infos. */
data class ListEntry(val title: String, val primaryInfo: String, val secondaryInfo: String)
