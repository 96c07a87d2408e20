package app.resin

/**
 * Same figures as CatalogResin plus a lookup key and label.
 */
data class ResinParams(
    val key: String,
    val kaonit: Double,
    val aonit: Double,
    val label: String,
    val lifetimeYears: Double
)
