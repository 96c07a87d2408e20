package app.device.ui

/** Period chips of the water flow screen; Day loads one day by the hour, the others by day. */
enum class WaterFlowPeriod(val label: String) {
    Day("День"),
    Week("Неделя"),
    Month("Месяц"),
    Custom("Период"),
}
