package app.device.ui

/** Period chips of the TDS history screen; loaders switch on the declaration order. */
enum class TdsPeriod {
    Day,
    Week,
    Month,
    Custom;

    companion object {
        /** Picker positions map onto the entries in declaration order. */
        val options: List<TdsPeriod> get() = entries
    }
}
