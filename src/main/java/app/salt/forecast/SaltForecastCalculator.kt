/*
 * Turns device telemetry JSON, completed regeneration times and locally stored preferences into a
 * salt stock forecast. buildSaltBalance is the main path. It estimates salt per regeneration and
 * resolves the nominal capacity. It then picks a days-per-regeneration value through a cascade of
 * server-history rules, with a cached local average as the fallback, and may swap in a
 * water-consumption figure when that choice is judged unreliable. Remaining stock divided by salt
 * per regeneration, multiplied by the cycle days, gives the days until empty.
 */
package app.salt.forecast

import app.regeneration.RegenerationEntryDto
import app.resin.ResinCalculator
import app.resin.StageHint
import app.storage.SaltLedger as SaltLocalStore
import app.text.estimateResinKgPerRegeneration
import app.text.estimateResinLiters
import waterflow.WaterFlowDailyAggregationDto
import java.time.Instant
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

object SaltForecastCalculator {

    /** Mittelwert der positiven Tageswerte; null bei weniger als drei solchen Tagen. */
    fun averageIntervalDays(aggregations: List<WaterFlowDailyAggregationDto>): Double? {
        // Volumes 0, 2, 4 and 6 leave three days and a result of (2+4+6)/3 = 4.0.
        val days = aggregations.filter { it.summary.totalVolume > 0.0 }
        if (days.size < 3) return null
        return days.sumOf { it.summary.totalVolume } / days.size
    }

    /**
     * Produces ascending epoch seconds of completed regenerations, skipping rinse or fill runs.
     * The end time is preferred over the start time, and entries whose date fails Instant.parse
     * are dropped without failing the list.
     */
    fun parseTimestamps(entries: List<RegenerationEntryDto>): List<Double> =
        entries
            .filter { it.isCompleted && !it.isRinseOrFill }
            .mapNotNull { entry ->
                val dateStr = entry.endDate ?: entry.startDate
                runCatching { Instant.parse(dateStr).epochSecond.toDouble() }.getOrNull()
            }
            .filter { it > 0.0 }
            .sorted()

    /**
     * Expects ascending timestamps and returns consecutive gaps in days. Gaps of 0.05 days (72
     * minutes) or less are dropped, so timestamps 0, 259200 and 260200 yield only 3.0.
     */
    private fun computeIntervalDays(timestamps: List<Double>): List<Double> {
        if (timestamps.size < 2) return emptyList()
        val intervals = mutableListOf<Double>()
        for (i in 1 until timestamps.size) {
            val days = (timestamps[i] - timestamps[i - 1]) / 86400.0
            if (days > 0.05) intervals.add(days)
        }
        return intervals
    }

    private fun median(values: List<Double>): Double? {
        if (values.isEmpty()) return null
        val sorted = values.sorted()
        val n = sorted.size
        // For even counts the two middle values are averaged: 2, 8, 4, 6 sorts to 2, 4, 6, 8 and
        // gives 5.0.
        return if (n % 2 == 1) sorted[n / 2] else (sorted[n / 2 - 1] + sorted[n / 2]) / 2
    }

    /** Liest eine Zahl; ein Dezimalkomma wird wie ein Punkt behandelt. */
    private fun JsonObject.num(key: String): Double? {
        // A missing key yields null, and a JSON null fails both parses below and also yields null.
        val primitive = get(key)?.jsonPrimitive ?: return null
        // The first attempt trims and turns a comma into a dot, so " 1,5 " reads as 1.5; only if
        // that fails is the raw content parsed.
        primitive.content.trim().takeIf { it.isNotEmpty() }
            ?.replace(',', '.')
            ?.toDoubleOrNull()
            ?.let { return it }
        return primitive.content.toDoubleOrNull()
    }

    /** Nennkapazität des Salzvorrats in kg. */
    fun resolveNominalSaltCapacityKg(telemetry: JsonObject): Double {
        // Preference order is explicit nominal stock, then current stock, then tank volume; the
        // first two count only when positive.
        telemetry.num("saltNominalStockKg")?.takeIf { it > 0 }?.let { return it }
        telemetry.num("saltStockKg")?.takeIf { it > 0 }?.let { return it }

        // Tank volume may be an integer or a decimal string truncated to Int, and 70 is used when
        // it is absent or unparsable.
        val volume = telemetry["saltTankVolume"]?.jsonPrimitive?.intOrNull
            ?: telemetry["saltTankVolume"]?.jsonPrimitive?.content?.toDoubleOrNull()?.toInt()
            ?: 70
        // With a factor of 0.35 and a 15 kg floor, 70 gives 24.5, while 30 gives 10.5 and is
        // raised to 15.
        return max(15.0, volume * 0.35)
    }

    fun buildSaltBalance(
        deviceId: String,
        telemetry: JsonObject,
        serverCompletedRegenTimestamps: List<Double>?,
        localForecastPrefs: SaltLocalStore,
        waterAverageIntervalDays: Double? = null,
    ): ProgrammaticSaltBalance {
        val prefs = localForecastPrefs.prefs

        val kgPerRegen = estimateKgPerRegeneration(telemetry)
        // The grams value stays at least 50, so 0.15 kg gives 150 g, while 0.03 kg becomes 50 g.
        val gramsPerRegen = max(50.0, estimateKgPerRegeneration(telemetry) * 1000.0)
        val nominalKg = resolveNominalSaltCapacityKg(telemetry)
        // A missing or negative stock leaves remainingKg null, which later makes regensLeft and
        // daysUntilEmpty null.
        val remainingKg = telemetry.num("saltStockKg")?.takeIf { it >= 0 }

        val now = Instant.now().epochSecond.toDouble()
        val rawTimestamps = (serverCompletedRegenTimestamps ?: emptyList()).filter { it > 0.0 }.sorted()
        val cutoff365 = now - 365.0 * 86400.0
        val regensLast365 = rawTimestamps.count { it >= cutoff365 }
        // The stored average defaults to -1 when absent, which fails the positive check and
        // becomes 7.0 days; fallbackEma then keeps it at least 0.5.
        val cachedEma = prefs.getFloat(SaltLocalStore.saltKey(deviceId, "avgDaysBetweenRegen"), -1f)
            .toDouble()
            .takeIf { it > 0.0 } ?: 7.0
        val fallbackEma = max(0.5, cachedEma)
        val historySpanDays = if (rawTimestamps.size >= 2) {
            (rawTimestamps.last() - rawTimestamps.first()) / 86400.0
        } else {
            null
        }

        // The cascade returns its first match. No history gives the cached average, three or more
        // timestamps try the median gap, and exactly two use their single gap. Two or more then
        // retry the median, then an annualized rate is tried, and otherwise the cached average is
        // used.
        val resolved = run {
            if (rawTimestamps.isEmpty()) {
                return@run ForecastIntervalResult(
                    days = fallbackEma,
                    source = ForecastIntervalSource.LocalEMAFallback,
                    regensLast365 = 0,
                    historySpanDays = null,
                )
            }
            val intervals = computeIntervalDays(rawTimestamps)
            if (rawTimestamps.size >= 3) {
                // A median above 0.1 day is accepted; gaps of 6, 7 and 30 give 7 days, unaffected
                // by the single long pause.
                val m = median(intervals)
                if (m != null && m > 0.1) {
                    return@run ForecastIntervalResult(
                        days = m,
                        source = ForecastIntervalSource.ServerMedianIntervals,
                        regensLast365 = regensLast365,
                        historySpanDays = historySpanDays,
                    )
                }
            }
            if (rawTimestamps.size >= 2) {
                if (rawTimestamps.size == 2) {
                    // Two timestamps give at most one gap, which is missing when
                    // computeIntervalDays dropped it as 0.05 days or shorter.
                    intervals.firstOrNull()?.takeIf { it > 0.05 }?.let { single ->
                        return@run ForecastIntervalResult(
                            days = single,
                            source = ForecastIntervalSource.ServerSingleInterval,
                            regensLast365 = regensLast365,
                            historySpanDays = historySpanDays,
                        )
                    }
                }
                val m = median(intervals)
                if (m != null && m > 0.1) {
                    return@run ForecastIntervalResult(
                        days = m,
                        source = ForecastIntervalSource.ServerMedianIntervals,
                        regensLast365 = regensLast365,
                        historySpanDays = historySpanDays,
                    )
                }
            }
            // This needs two regenerations in the year and 45 days of history; 4 regenerations
            // give 365 / 4 = 91.25 days.
            if (regensLast365 >= 2 && historySpanDays != null && historySpanDays >= 45.0) {
                return@run ForecastIntervalResult(
                    days = 365.0 / regensLast365,
                    source = ForecastIntervalSource.ServerAnnualized,
                    regensLast365 = regensLast365,
                    historySpanDays = historySpanDays,
                )
            }
            ForecastIntervalResult(
                days = fallbackEma,
                source = ForecastIntervalSource.LocalEMAFallback,
                regensLast365 = regensLast365,
                historySpanDays = historySpanDays,
            )
        }

        // True whenever the key is stored, even if its value was non-positive and replaced by 7.0
        // above.
        val hasCachedEma = prefs.contains(SaltLocalStore.saltKey(deviceId, "avgDaysBetweenRegen"))
        var source = resolved.source
        var regensLast365Server = resolved.regensLast365
        var effectiveDaysBetweenRegen = resolved.days
        // The when must list every ForecastIntervalSource value, so WaterConsumption appears
        // although the cascade above never returns it.
        var isDaysReliable = when (source) {
            ForecastIntervalSource.ServerSingleInterval -> true
            ForecastIntervalSource.ServerMedianIntervals -> regensLast365 >= 3
            ForecastIntervalSource.ServerAnnualized ->
                (resolved.historySpanDays != null && resolved.historySpanDays >= 45.0 && regensLast365 >= 2)
            ForecastIntervalSource.LocalEMAFallback -> regensLast365 >= 2 || hasCachedEma
            ForecastIntervalSource.WaterConsumption -> true
        }

        // Unzuverlässige Intervallschätzung → Wasserverbrauch als Hilfsmetrik
        val waterDerivedDays = waterAverageIntervalDays?.takeIf { it >= 10.0 }?.let {
            // This needs an average of at least 10, a positive waterVolume, and
            // volume*1000/average within 1 to 120; volume 2 with average 40 gives 50 days.
            telemetry.num("waterVolume")?.takeIf { it > 0 }?.let { volume ->
                (volume * 1000 / it).takeIf { it in 1.0..120.0 }
            }
        }
        // The water figure replaces only an unreliable choice, and then marks the forecast
        // reliable.
        if (waterDerivedDays != null && !isDaysReliable) {
            source = ForecastIntervalSource.WaterConsumption
            effectiveDaysBetweenRegen = waterDerivedDays
            isDaysReliable = true
        }

        val regensLeft = if (remainingKg != null && kgPerRegen > 0) remainingKg / kgPerRegen else null
        // Only a reliable cycle gives a day count; 10 kg at 0.5 kg per regeneration is 20
        // regenerations, and every 7 days that gives 140 days.
        val daysUntilEmpty = when {
            regensLeft != null && effectiveDaysBetweenRegen > 0 && isDaysReliable ->
                max(0.0, regensLeft * effectiveDaysBetweenRegen)
            else -> null
        }
        // The hint shows with fewer than three server regenerations in the year, which includes
        // empty history counted as 0, or when water consumption supplied the interval.
        val showHint = regensLast365Server < 3 || source == ForecastIntervalSource.WaterConsumption
        // This is independent of current stock: 24.5 kg / 0.5 kg × 7 days = 343 days.
        val fullTankDays = when {
            nominalKg > 0 && kgPerRegen > 0 && effectiveDaysBetweenRegen > 0 ->
                (nominalKg / kgPerRegen) * effectiveDaysBetweenRegen
            else -> null
        }
        // The telemetry is handed to the store before the store's saved service liters are read as
        // the fallback below.
        localForecastPrefs.applyFiltrationJson(deviceId, telemetry)
        // The telemetry value is used if it is at least 1 liter; otherwise the stored value under
        // the same rule is used, else null.
        val periodLiters = telemetry.num("lastFiltrationCycleLiters")?.takeIf { it >= 1 }
            ?: localForecastPrefs.getLastServiceLiters(deviceId)?.takeIf { it >= 1 }

        return ProgrammaticSaltBalance(
            remainingKg = remainingKg,
            nominalCapacityKg = nominalKg,
            kgPerRegeneration = kgPerRegen,
            gramsPerRegeneration = gramsPerRegen,
            effectiveDaysPerRegenerationCycle = effectiveDaysBetweenRegen,
            forecastIntervalSource = source,
            regensCompletedLast365DaysFromServer = regensLast365Server,
            estimatedDaysUntilEmpty = daysUntilEmpty,
            estimatedRegenerationsLeft = regensLeft,
            isDaysForecastReliable = isDaysReliable,
            shouldShowForecastRefiningHint = showHint,
            fullNominalTankEstimatedDays = fullTankDays,
            lastServicePeriodLiters = periodLiters,
        )
    }

    /**
     * Returns the first usable source in order: a flow-rate estimate from the regeneration
     * schedule, explicit kg per regeneration, a grams override, a resin-based estimate, salt dose
     * times resin liters, and finally 0.15 kg.
     */
    fun estimateKgPerRegeneration(telemetry: JsonObject): Double {
        telemetry["regenSchedule"]?.let { sched ->
            val stages = when (sched) {
                is kotlinx.serialization.json.JsonObject -> sched["stages"] as? kotlinx.serialization.json.JsonArray
                is kotlinx.serialization.json.JsonArray -> sched
                else -> null
            }
            // The schedule may be an object holding a stages array or the array itself; a missing
            // or empty list falls through to the field lookups.
            if (stages != null && stages.isNotEmpty()) {
                // Non-object stages and stages without a readable ms value are dropped, a missing
                // or null name becomes empty, and an ms of "1500.0" is truncated to 1500.
                val hints = stages.mapNotNull { el ->
                    val obj = el as? kotlinx.serialization.json.JsonObject ?: return@mapNotNull null
                    StageHint(
                        name = obj["name"]?.jsonPrimitive?.takeIf { it !is JsonNull }?.content.orEmpty(),
                        durationMs = (obj["ms"]?.jsonPrimitive?.intOrNull ?: obj["ms"]?.jsonPrimitive?.content?.toDoubleOrNull()?.toInt()
                            ?: return@mapNotNull null),
                    )
                }
                val pressure = telemetry.num("linePressureBar")
                ResinCalculator.estimateFlowRate(
                    hints,
                    pressure,
                    telemetry["modelName"]?.jsonPrimitive?.takeIf { it !is JsonNull }?.content,
                )
                    ?.let { return it }
            }
        }
        telemetry.num("saltConsumptionKgPerRegeneration")?.takeIf { it > 0 }?.let { return it }
        // The override is in grams, so 150 becomes 0.15 kg.
        telemetry.num("saltPerRegenGramsOverride")?.takeIf { it > 0 }?.let { return it / 1000.0 }
        val columnSize = telemetry["columnSize"]?.jsonPrimitive?.takeIf { it !is JsonNull }?.content
        val resinAmount = telemetry.num("resinAmount")
        estimateResinKgPerRegeneration(columnSize, resinAmount).takeIf { it > 0 }?.let { return it }
        telemetry.num("saltDoseGPerLResin")?.takeIf { it > 0 }?.let { saltDose ->
            val resinLiters = estimateResinLiters(columnSize, resinAmount)
            // At 120 g per liter of resin with 10 L the result is 1.2 kg, with a floor of 0.05 kg;
            // zero resin liters fall through to the default.
            if (resinLiters > 0) return max(0.05, saltDose * resinLiters / 1000.0)
        }
        return 0.15
    }

    fun estimateSaltRemainingFraction(telemetry: JsonObject): Double? {
        val stockKg = telemetry.num("saltStockKg")?.takeIf { it >= 0.0 } ?: return null
        val nominal = resolveNominalSaltCapacityKg(telemetry)
        // With 12 kg of a 24 kg capacity the result is 0.5. Without saltNominalStockKg the
        // capacity falls back to saltStockKg itself, so any positive stock then gives 1.0.
        return min(1.0, max(0.0, stockKg / max(nominal, 0.001)))
    }
}
