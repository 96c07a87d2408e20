package app.device.ui

/** The salt status screen reads a point's fill level as percent. */
val SaltStockHistoryUiPoint.percent: Double get() = saltPercent

/** Days of stock history the salt chart spans for a period chip (Период: a year). */
val HistoryPeriod.days: Int
    get() = when (this) {
        WaterFlowPeriod.Day -> 1
        WaterFlowPeriod.Week -> 7
        WaterFlowPeriod.Month -> 30
        WaterFlowPeriod.Custom -> 365
    }
