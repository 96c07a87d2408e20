package catalog

/** The catalog's accent (check marks of chosen items), packed. */
object CatalogColors {
    val accent: Long = theme.AccentColor.value.toLong()
}
