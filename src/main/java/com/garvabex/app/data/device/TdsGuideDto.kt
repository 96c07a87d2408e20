/*
 * Serializable TDS guide holding a heading, body text, the bar's ppm scale and the ppm bands,
 * where findBand maps a reading to one band. The secondary constructor fills in the built-in text
 * and a 700 ppm scale around the given bands.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class TdsGuideDto(
    val aboutTitle: String = "Что такое TDS",
    val aboutBody: String = "",
    val barMaxPpm: Double = 700.0,
    val bands: List<TdsGuideBandDto> = emptyList(),
) {
    /** Builds a guide with the built-in description text. */
    constructor(bands: List<TdsGuideBandDto>) : this(
        aboutTitle = "Что такое TDS",
        aboutBody = """
            TDS — сколько растворённых веществ в воде, в миллиграммах на литр (ppm). Это не анализ «можно ли пить»: бактерии, нитраты и железо отдельно TDS не показывает.

            Щуп на клапане меряет проводимость и переводит её в ppm. Холодная и тёплая вода при одной и той же соли дают разное напряжение, поэтому цифра плавает на несколько процентов. Ниже примерно 40 ppm этот модуль часто не отличает воду от воздуха.

            Шкала в карточке — от 0 до 700 ppm. Выше 700 полоска полная, число всё равно показывается. Сверяйте спорные замеры отдельным TDS-метром в том же стакане.
        """.trimIndent(),
        barMaxPpm = 700.0,
        bands = bands,
    )

    /**
     * Returns null when there are no bands or no reading. Bounds are exclusive: with bands at 50
     * and 300, ppm 50 picks the 300 band, and ppm 900 falls back to the last band.
     */
    fun findBand(ppm: Double?): TdsGuideBandDto? {
        // Sorts a copy on every call, so bands need not arrive in ascending order.
        val sortedBands = bands.sortedBy { it.maxPpm }
        return when {
            sortedBands.isEmpty() -> null
            ppm == null -> null
            else -> sortedBands.firstOrNull { ppm < it.maxPpm } ?: sortedBands.last()
        }
    }
}
