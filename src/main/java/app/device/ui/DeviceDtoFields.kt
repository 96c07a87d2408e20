package app.device.ui

import com.garvabex.app.data.device.DeviceDto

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
