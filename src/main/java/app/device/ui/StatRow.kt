package app.device.ui

/** The water-flow statistics build their title/value rows under this name. */
typealias StatRow = WaterFlowStatRow
