package app.push

/**
 * Inbox category of a notification. The inbox screen and the tap routing switch on the ordinal, so
 * the order is fixed: devices, regeneration, salt, filter, valve, orders, service, broadcast, other.
 */
enum class AppNotificationCategory {
    DEVICE_STATUS,
    REGENERATION,
    SALT,
    FILTER,
    VALVE,
    MARKETPLACE,
    SERVICE,
    BROADCAST,
    OTHER,
}
