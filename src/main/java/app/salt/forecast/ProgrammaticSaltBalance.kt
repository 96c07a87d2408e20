/*
 * Carries the salt forecast from buildSaltBalance: stock and capacity in kg, salt per
 * regeneration, the chosen cycle length and its source, derived day and regeneration estimates,
 * and display flags.
 */
package app.salt.forecast

data class ProgrammaticSaltBalance(
    val remainingKg: Double?,
    val nominalCapacityKg: Double,
    val kgPerRegeneration: Double,
    val gramsPerRegeneration: Double,
    val effectiveDaysPerRegenerationCycle: Double,
    val forecastIntervalSource: ForecastIntervalSource,
    val regensCompletedLast365DaysFromServer: Int,
    val estimatedDaysUntilEmpty: Double?,
    val estimatedRegenerationsLeft: Double?,
    val isDaysForecastReliable: Boolean,
    val shouldShowForecastRefiningHint: Boolean,
    val fullNominalTankEstimatedDays: Double?,
    val lastServicePeriodLiters: Double?,
)
