/*
 * Holds fixed display labels and builders for per-layer keys used in oxidizer setup, and picks the
 * oxidizer names to show from a wizard config, falling back to the built-in material labels.
 */
package app.device.codec

import com.garvabex.app.data.device.DeviceWizardConfigDto

@Suppress("unused")
object OxidizerLabels {
    val rinseModeLabels = listOf("Обратная промывка", "Медленная промывка", "Быстрая промывка")
    // One value per rinse mode, in the same order
    val rinseTimesMinutes = listOf(10, 15, 10)
    val materialLabels =
        listOf("Кварц окатанный 2–5 мм", "Сорбент МС (0.7–2.0)", "Сорбент Iron X")

    /**
     * Keys embed the index exactly as given, with no range check; for example, kgLabel(2) gives
     * "oxidizerLayer2Kg".
     */
    fun kgLabel(index: Int) = "oxidizerLayer${index}Kg"
    fun nameLabel(index: Int) = "oxidizerLayer${index}Name"

    /**
     * Names are trimmed and blank ones are dropped. For example, names " Iron " and "  " give
     * ["Iron"], and if every name is blank or the list is empty, materialLabels is returned.
     */
    fun oxidizerNames(config: DeviceWizardConfigDto): List<String> {
        val names = config.oxidizerMedias.map { it.name.trim() }
        val cleaned = names.filter { it.isNotEmpty() }
        return cleaned.ifEmpty { materialLabels }
    }
}
