/*
 * Derives a filter's remaining cartridge volume and its six-month service life, and combines them
 * into a single low flag. Values come from filterStatus and the settings JSON. Numeric capacity
 * and consumption prefer filterStatus; the linked valve, the low threshold and the text fields
 * prefer settings. The same threshold decides both volume-low and time-low. The service-life
 * fields depend on today's date, so repeated calls can give different results.
 */
package app.device.codec

import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.FilterStatusDto
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Builds the cartridge state of a filter device from `filterStatus` (nullable) and the raw
 * `settings` object, so a `type=filter` device with only `settings.cartridge*` keys still shows
 * a remaining volume.
 */
object FilterRemainingCalculator {

    /** Rounds to a non-negative integer and groups the digits by three with spaces: `1234.4` → `"1 234"`. */
    fun formatLiters(l: Double): String {
        // Math.rint rounds half to even, and negatives clamp to 0. Values above the Int range
        // saturate at Int.MAX_VALUE.
        var n = kotlin.math.max(0, Math.rint(l).toInt()).toString()
        var out = ""
        // Groups are peeled off from the right. For 1234567 the loop builds " 567", then " 234
        // 567", and the result is "1 234 567".
        while (n.length > 3) {
            out = " " + n.takeLast(3) + out
            n = n.dropLast(3)
        }
        return n + out
    }

    fun buildFilterRemaining(filter: DeviceDto, devices: List<DeviceDto>): FilterRemaining {
        val settings = filter.settings
        val fs       = filter.filterStatus

        // With capacity 0, fraction below becomes null, so volume can never be flagged low.
        val capacityL = fs?.capacityLiters ?: readJsonDouble("cartridgeCapacityLiters", settings) ?: 0.0
        val consumedL = fs?.consumedLiters ?: readJsonDouble("cartridgeConsumedLiters", settings) ?: 0.0
        // A blank settings value counts as missing here, so filterStatus supplies the id.
        val linkedId  = readJsonString("linkedValveId", settings) ?: fs?.linkedValveId
        // The id must match a device whose type is exactly "valve" before that device's name is
        // used.
        val linkedValve = devices.firstOrNull { it.id == linkedId && it.type == "valve" }

        // Overconsumption clamps to 0. Capacity 1000 and consumed 950 give 50 litres remaining and
        // fraction 0.05, which is low under the default threshold of 0.1.
        val remainingL = kotlin.math.max(0.0, capacityL - consumedL)
        val fraction   = if (capacityL > 0) remainingL / capacityL else null

        val lowFraction = computeLowFraction(settings, fs)

        val installedAt = parseInstantMillis(readJsonString("cartridgeInstalledAt", settings))
        // Cartridge service life: six months from installation, counted in Moscow calendar days.
        val serviceLife = installedAt?.let { installedAtMillis ->
            val moscow: ZoneId = ZoneId.of("Europe/Moscow")
            val installDate = Instant.ofEpochMilli(installedAtMillis).atZone(moscow).toLocalDate()
            val expiryDate  = installDate.plusMonths(6L)
            val today        = LocalDate.now(moscow)

            // Six calendar months is roughly 181 to 184 days. The max of 1 guards the division
            // below.
            val totalDays  = kotlin.math.max(1L, ChronoUnit.DAYS.between(installDate, expiryDate))
            val daysLeft   = ChronoUnit.DAYS.between(today, expiryDate)

            // Once expiry has passed, time fraction is 0 and the item is always flagged time-low.
            if (daysLeft < 0) {
                ServiceLife(0.0, label = "срок истёк", isTimeLow = true)
            } else {
                // On the expiry day itself daysLeft is 0, so frac is 0 and the label shows zero
                // days. With 18 of 184 days left, frac is about 0.098, which is low at a threshold
                // of 0.1.
                val frac = daysLeft.toDouble() / totalDays
                val period = Period.between(today, expiryDate)
                val monthsLeft = period.years * 12 + period.months
                val daysLeftPart = period.days

                // Whole months and leftover days come from Period, not from daysLeft, so a month
                // counts as a calendar month.
                val label = when {
                    monthsLeft > 0 && daysLeftPart > 0 ->
                        "$monthsLeft мес $daysLeftPart ${pluralFormRu(daysLeftPart)}"
                    monthsLeft > 0 -> "$monthsLeft мес"
                    else -> "$daysLeftPart ${pluralFormRu(daysLeftPart)}"
                }

                ServiceLife(
                    timeFraction = frac,
                    label = label,
                    isTimeLow = frac <= lowFraction + 1e-9,
                )
            }
        }

        // The 1e-9 tolerance makes a fraction equal to the threshold count as low despite
        // floating-point rounding.
        val isVolumeLow    = fraction != null && fraction <= lowFraction + 1e-9
        val isTimeLow      = serviceLife?.isTimeLow == true
        val isLow          = isVolumeLow || isTimeLow

        return FilterRemaining(
            remainingLiters  = remainingL,
            consumedLiters   = consumedL,
            capacityLiters   = capacityL,
            fraction         = fraction,
            isLow            = isLow,
            linkedValveId    = linkedId,
            linkedValveName  = linkedValve?.name ?: fs?.linkedValveName,
            functionId       = readJsonString("filterFunction", settings)     ?: fs?.filterFunction,
            housingType      = readJsonString("filterHousingType", settings)  ?: fs?.housingType,
            cartridgeName    = readJsonString("cartridgeName", settings)      ?: fs?.cartridgeName,
            cartridgeId      = readJsonString("cartridgeId", settings)        ?: fs?.cartridgeId,
            lowFraction      = lowFraction,
            installedAtMillis = installedAt,
            timeFraction     = serviceLife?.timeFraction,
            isTimeLow        = serviceLife?.isTimeLow == true,
            isVolumeLow      = isVolumeLow,
            replaceInLabel   = serviceLife?.label,
        )
    }

    private fun computeLowFraction(settings: JsonObject?, fs: FilterStatusDto?): Double {
        val raw =
            readJsonDouble("cartridgeLowFraction", settings)
                ?: fs?.lowFraction
                ?: 0.1
        // Settings win over filterStatus, with 0.1 as the default. The result is clamped, so 0.8
        // becomes 0.5 and 0.01 becomes 0.05.
        return raw.coerceIn(0.05, 0.5)
    }

    /** Russian pluralisation for "день": `1, 21..` → «день», `2..4, 22..24` → «дня», rest «дней». */
    private fun pluralFormRu(n: Int): String {
        // Only the last two digits matter. For example, 111 ends in 11 and takes the last form,
        // while 101 takes the first.
        val abs = kotlin.math.abs(n)
        val m10  = abs % 10
        val m100 = abs % 100
        return when {
            m10 == 1 && m100 != 11                       -> "день"
            m10 in 2..4 && (m100 < 12 || m100 > 14)      -> "дня"
            else                                         -> "дней"
        }
    }

    // ── readers for values in the settings object ───────────────────

    private fun readJsonDouble(key: String, settings: JsonObject?): Double? {
        settings ?: return null
        val raw = settings[key]?.jsonPrimitive?.content ?: return null
        // Accepts a decimal comma and space-grouped digits, so "1 234,5" parses as 1234.5. A JSON
        // null's content does not parse and yields null.
        val cleaned = raw.trim().replace(',', '.').replace(" ", "")
        return cleaned.toDoubleOrNull() ?: raw.toDoubleOrNull()
    }

    private fun readJsonString(key: String, settings: JsonObject?): String? {
        settings ?: return null
        val v = settings[key]?.jsonPrimitive ?: return null
        val s = v.contentOrNull ?: return null
        // A blank string, or an explicit JSON null, returns null, so callers fall back to
        // filterStatus.
        return s.trim().takeIf { it.isNotEmpty() }
    }

    private fun parseInstantMillis(raw: String?): Long? {
        val s = raw?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // Accepts only text that Instant.parse understands. Anything else yields null, which
        // leaves all service-life fields null and time-low false.
        return runCatching { Instant.parse(s).toEpochMilli() }.getOrNull()
    }
}
