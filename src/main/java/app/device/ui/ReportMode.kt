package app.device.ui

/** The statistics screen's period chips (StatsPeriod), as the value setter (kind 1) names them. */
typealias ReportMode = WaterFlowPeriod
