package app.salt.forecast

/** Where the regeneration interval of the salt forecast comes from. */
enum class ForecastIntervalSource {
    ServerSingleInterval,
    ServerMedianIntervals,
    ServerAnnualized,
    LocalEMAFallback,
    WaterConsumption,
}
