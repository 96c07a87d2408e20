package app.device.ui

/** Period chips of the water flow screen; Day loads one day by the hour, the others by day. */
enum class WaterFlowPeriod(val label: String) {
    Day("День"),
    Week("Неделя"),
    Month("Месяц"),
    Custom("Период"),
    ;

    companion object {
        /** Picker positions map onto the entries in declaration order. */
        val options: List<WaterFlowPeriod> get() = entries
    }
}

/** The period setter names the water flow chips PeriodUnit. */
typealias PeriodUnit = WaterFlowPeriod

/** The water flow advice (app.focus) and the history screens name the same chips HistoryPeriod. */
typealias HistoryPeriod = WaterFlowPeriod
