package app.device.ui

import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DisplayDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull

// The device screens read some DeviceDto fields under these names.

val DeviceDto.online: Boolean get() = isOnline

fun DeviceDto.getId(): String = id

val DeviceDto.deviceId: String get() = id

/** A device whose billing is paused is inactive under the current tariff. */
val DeviceDto.inactiveByTariff: Boolean get() = billingPaused

/** Battery level in percent. */
val DeviceDto.level: Int? get() = batteryLevel

val DeviceDto.signal: Int? get() = signalStrength

/** Active under the current tariff (not paused by billing). */
val DeviceDto.isActive: Boolean get() = !billingPaused

/**
 * The device's untyped settings JSON, under the name the setup screens use (the server sends the
 * device configuration as `settings`).
 */
val DeviceDto.config: JsonObject? get() = settings

/**
 * Device flags such as needsSaltColumnRinse: the `flags` object inside settings when there is one,
 * otherwise settings itself (flags sent at its top level).
 */
val DeviceDto.flags: JsonObject? get() = (settings?.get("flags") as? JsonObject) ?: settings

/** Current salt stock in kg from settings (`saltStockKg`); null when absent or not a number. */
val DeviceDto.saltLevel: Double? get() = (settings?.get("saltStockKg") as? JsonPrimitive)?.doubleOrNull

/** Remaining filter fraction (0..1) from filterStatus; null for devices without a filter status. */
val DeviceDto.filterLevel: Double? get() = filterStatus?.remainingFraction

/** Model name from settings (`model`, e.g. "WS1"); null when absent. */
val DeviceDto.model: String? get() = (settings?.get("model") as? JsonPrimitive)?.contentOrNull

/** The last status the server reported for the device. */
val DeviceDto.status: String? get() = lastStatus

/**
 * 1 while a regeneration runs (phase "moving" or "holding", or time still remaining), 0 when the
 * display reports neither, null when the display carries no regeneration data at all.
 */
val DisplayDto.regenStatus: Int?
    get() {
        if (regenPhase == null && regenTotalRemainingMs == null && regenStageRemainingMs == null) return null
        val phase = regenPhase?.trim()?.lowercase()
        val running = phase == "moving" || phase == "holding" || (regenTotalRemainingMs ?: 0L) > 0L
        return if (running) 1 else 0
    }

/** The display time of a running regeneration report; null when no regeneration runs. */
val DisplayDto.startedAt: String? get() = time.takeIf { regenStatus == 1 }

/** Per-stage regeneration durations in ms (the display's stage transition times). */
val DisplayDto.stageDurationsMs: List<Long>? get() = regenTransitionMs

/** When the device last reported (ISO-8601 text), shown as "last update". */
val DeviceDto.updatedAt: String? get() = lastSeen
