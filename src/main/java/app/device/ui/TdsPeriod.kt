package app.device.ui

/** Period chips of the TDS history screen; loaders switch on the declaration order. */
enum class TdsPeriod(val label: String) {
    Day("День"),
    Week("Неделя"),
    Month("Месяц"),
    Custom("Период");

    companion object {
        /** Picker positions map onto the entries in declaration order. */
        val options: List<TdsPeriod> get() = entries
    }
}

/** The TDS history body names the period chips PeriodTab. */
typealias PeriodTab = TdsPeriod
