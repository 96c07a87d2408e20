package app.device.ui

/** Static holder that ResetStateAction2 reads before it resets a state (only its initialisation is wanted). */
object DeviceScreenData {
    @JvmField val items: List<Any?> = emptyList()
}
