package app.regeneration

import kotlinx.serialization.Serializable

/**
 * Regeneration / full-rinse / brine-fill log item fetched from the backend.
 *
 * [kind] : "regeneration" | "fast_rinse" | "brine_fill" | "salt_column_rinse"
 */
@Serializable
data class RegenerationEntryDto(
    val id: String,
    val deviceId: String,
    val startDate: String,
    val endDate: String? = null,
    val duration: Double,
    val isCompleted: Boolean,
    val kind: String? = "regeneration",
    val maxSlotReached: Int? = null,
    val saltKgAtStart: Double? = null,
    val saltDoseKg: Double? = null,
    val chartStatus: String? = null,
    val cycleLiters: Double? = null,
    val volumeLimitLiters: Double? = null,
    val volumeLimitExceeded: Boolean? = null,
    val startSource: String? = null,
    val startSourceLabel: String? = null,
    val failReason: String? = null,
    val interruptStage: String? = null,
) {
    /** Human-readable label for the service operation kind (null for regular regenerations). */
    val kindLabel: String?
        get() = when (kind) {
            "fast_rinse" -> "Быстрая промывка"
            "brine_fill" -> "Заполнение солевого бака"
            "salt_column_rinse" -> "Промывка смолы от соли"
            else -> null
        }

    /** True for the service operations (rinses and brine fill) rather than a regeneration. */
    val isRinseOrFill: Boolean
        get() = kind == "salt_column_rinse" || kind == "fast_rinse" || kind == "brine_fill"
}
