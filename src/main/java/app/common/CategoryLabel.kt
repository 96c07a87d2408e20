package app.common

/** A product's category as a card shows it: the category as given, none when blank. */
fun categoryLabel(category: String?): String = category?.trim().orEmpty()
