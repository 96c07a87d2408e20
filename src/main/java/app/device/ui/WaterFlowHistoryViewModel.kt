package app.device.ui

/** The water flow history loads (one day by the hour, or a date range) are DevicesViewModel's. */
typealias WaterFlowHistoryViewModel = DevicesViewModel

/** The water flow history body (WaterFlowHistoryContent) names its view model WaterFlowViewModel. */
typealias WaterFlowViewModel = DevicesViewModel
