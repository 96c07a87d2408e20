package app.device.ui

/** The salt status screen reads a point's fill level as percent. */
val SaltStockHistoryUiPoint.percent: Double get() = saltPercent
