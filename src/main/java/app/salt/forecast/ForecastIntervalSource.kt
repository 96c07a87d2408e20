package app.salt.forecast

/**
 * Where the days between regenerations came from, in the order buildSaltBalance tries them.
 */
enum class ForecastIntervalSource {
    ServerMedianIntervals,
    ServerSingleInterval,
    ServerAnnualized,
    LocalEMAFallback,
    WaterConsumption,
}
