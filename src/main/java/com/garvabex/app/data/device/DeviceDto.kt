package com.garvabex.app.data.device

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only id, type, name and code are required when decoding. Absent keys fall back to the defaults:
 * null, an empty room, and false for isOnline and billingPaused. settings stays untyped JSON.
 */
@Serializable
data class DeviceDto(
    @kotlinx.serialization.SerialName("_id") val id: String,
    val type: String,
    val name: String,
    val code: String,
    val room: String = "",
    val address: String? = null,
    val addressLat: Double? = null,
    val addressLng: Double? = null,
    val isOnline: Boolean = false,
    val lastSeen: String? = null,
    val lastOffline: String? = null,
    val batteryLevel: Int? = null,
    val signalStrength: Int? = null,
    val firmwareVersion: String? = null,
    val manufacturingDate: String? = null,
    val mqttAuthMode: String? = null,
    val display: DisplayDto? = null,
    val inlineBoard: InlineBoardDto? = null,
    val valve: ValveLiveDto? = null,
    val tdsLevel: Double? = null,
    val lastStatus: String? = null,
    val billingPaused: Boolean = false,
    val settings: JsonObject? = null,
    val filterStatus: FilterStatusDto? = null,
    /** The device's role as the backend gives it; any but "device" shows the linked-device row (DeviceScreenLazyContent). */
    val role: String? = null,
    /** Kept in the app only (never sent or read from JSON); the MQTT password setup clears it. */
    @kotlinx.serialization.Transient val isConfigured: Boolean = true,
)
