/*
 * Holds filter functions and housings and turns ids into display labels.
 */
package app.device.codec

data class FilterCatalogSnapshot(
  val functions: List<FilterFunctionOption>,
  val housings: List<FilterHousing>,
) {
  fun functionName(id: String?): String =
    functions.firstOrNull { it.id == id }?.label ?: "Фильтр"

  fun findHousingById(id: String): FilterHousing? = housings.firstOrNull { it.id == id }

  /**
   * If no housing matches, this falls back to the id itself, and a null id gives a dash.
   */
  fun housingName(id: String?): String = housings.firstOrNull { it.id == id }?.label ?: id ?: "—"
}
