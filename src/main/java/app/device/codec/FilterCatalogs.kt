/*
 * Builds a fixed catalog of two filter functions and three housings with eight cartridges each.
 * The current catalog is kept in a MutableStateFlow seeded with that built-in snapshot. Readers
 * observe it through catalogFlow or query it through findHousing, and both follow whatever
 * snapshot was stored last. catalog itself never changes.
 */
package app.device.codec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Встроенный в приложение каталог функций фильтров и корпусов с картриджами.
 * Текущий снимок доступен только для чтения через [catalogFlow].
 */
object FilterCatalogs {
  /**
   * Each cartridge id starts with its housing's id in lower case, e.g. sl-pp-20 and bb10-pp-20,
   * which keeps the ids distinct across housings. Each housing's list ends with an -other entry.
   */
  val catalog = FilterCatalogSnapshot(
    functions = listOf(
      FilterFunctionOption("coarse", "Фильтр грубой очистки", "Фильтр грубой очистки устанавливается сразу после ввода воды в дом"),
      FilterFunctionOption("fine", "Фильтр тонкой очистки", "Фильтр тонкой очистки устанавливается сразу после системы подготовки воды. После него вода поступает к потребителям (смесители, техника, …)"),
    ),
    housings = listOf(
      FilterHousing("SL", "SL (SlimLine)", listOf(
        FilterCartridge(12000.0, "sl-pp-20", "Полипропилен 20 мкм"),
        FilterCartridge(8000.0, "sl-pp-5", "Полипропилен 5 мкм"),
        FilterCartridge(6000.0, "sl-pp-1", "Полипропилен 1 мкм"),
        FilterCartridge(8000.0, "sl-cto", "Угольный блок CTO"),
        FilterCartridge(8000.0, "sl-gac", "Уголь гранулированный GAC"),
        FilterCartridge(7000.0, "sl-combo", "Комбинированный (механика + уголь)"),
        FilterCartridge(4000.0, "sl-ion", "Умягчающий (ионообмен)"),
        FilterCartridge(10000.0, "sl-other", "Другой картридж"),
      )),
      FilterHousing("BB10", "BB10 (BigBlue 10)", listOf(
        FilterCartridge(60000.0, "bb10-pp-50", "Полипропилен 50 мкм"),
        FilterCartridge(50000.0, "bb10-pp-20", "Полипропилен 20 мкм"),
        FilterCartridge(40000.0, "bb10-pp-5", "Полипропилен 5 мкм"),
        FilterCartridge(30000.0, "bb10-cto", "Угольный блок CTO"),
        FilterCartridge(30000.0, "bb10-gac", "Уголь гранулированный GAC"),
        FilterCartridge(20000.0, "bb10-iron", "Обезжелезивающий"),
        FilterCartridge(15000.0, "bb10-ion", "Умягчающий"),
        FilterCartridge(30000.0, "bb10-other", "Другой картридж"),
      )),
      FilterHousing("BB20", "BB20 (BigBlue 20)", listOf(
        FilterCartridge(120000.0, "bb20-pp-50", "Полипропилен 50 мкм"),
        FilterCartridge(100000.0, "bb20-pp-20", "Полипропилен 20 мкм"),
        FilterCartridge(80000.0, "bb20-pp-5", "Полипропилен 5 мкм"),
        FilterCartridge(60000.0, "bb20-cto", "Угольный блок CTO"),
        FilterCartridge(60000.0, "bb20-gac", "Уголь гранулированный GAC"),
        FilterCartridge(40000.0, "bb20-iron", "Обезжелезивающий"),
        FilterCartridge(30000.0, "bb20-ion", "Умягчающий"),
        FilterCartridge(60000.0, "bb20-other", "Другой картридж"),
      )),
    ),
  )

  /**
   * Seeded with `catalog`; DeviceRemoteRepository stores a loaded catalog here, and other code
   * reads the read-only [catalogFlow].
   */
  internal val catalogLazy = MutableStateFlow(catalog)

  /**
   * As a StateFlow, this gives collectors the current snapshot at once and then each new one.
   * Storing a snapshot equal to the current one emits nothing, since FilterCatalogSnapshot is a
   * data class compared by value.
   */
  val catalogFlow: StateFlow<FilterCatalogSnapshot> = catalogLazy.asStateFlow()

  /**
   * Matching is exact and case-sensitive: findHousing("BB10") finds the BB10 housing, while "bb10"
   * returns null.
   */
  fun findHousing(id: String): FilterHousing? = catalogLazy.value.findHousingById(id)
}
