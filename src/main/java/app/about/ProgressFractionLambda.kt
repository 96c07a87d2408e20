/*
 * Wraps a billing DTO and a divisor as a no-argument function that returns a usage ratio each time
 * it is called.
 */
package app.about

import app.billing.BillingMeDto
import kotlin.jvm.internal.Lambda

/** Share of [maxValue] already used, clamped to 0..1. */
class ProgressFractionLambda(
    private val progressState: BillingMeDto,
    private val maxValue: Int,
    private val caseIndex: Int
) : Lambda<Float>(0), Function0<Float> {

    override fun invoke(): Float {
        return when (caseIndex) {
            // Example: used 30 over maxValue 120 gives 0.25, and used 150 gives 1.25, which is
            // clamped to 1.0.
            0 -> (progressState.used.toFloat() / maxValue).coerceIn(0.0f, 1.0f)
            else -> (progressState.used.toFloat() / maxValue).coerceIn(0.0f, 1.0f)
        }
    }
}
