/*
 * Holds one catalog resin entry: its name, kaonit and aonit values, and lifetime in years.
 */
package app.resin

data class CatalogResin(
    val name: String,
    val kaonit: Double,
    val aonit: Double,
    val lifetimeYears: Double
)
