package app.device.valve

/**
 * The valve's stored settings as the settings panel shows them: the same keys DeviceSettingsLoader
 * copies from the device (resin type, salt tank volume, salt stock, regeneration start time and
 * idle days before an automatic regeneration).
 */
data class ValveConfig(
    val resinType: String? = null,
    val saltTankVolume: Int = 0,
    val saltStockKg: String? = null,
    val autoRegenStartTime: String? = null,
    val autoRegenIdleDays: Int = 0,
)
