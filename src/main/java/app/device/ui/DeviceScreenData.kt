package app.device.ui

/**
 * The device screen's shared data as ResetStateAction2 reads it: its kinds 2, 4, 5 and 10 read
 * [items] only to have the holder initialised before they write their state.
 */
object DeviceScreenData {
    @JvmField
    val items: List<Any?> = emptyList()
}
