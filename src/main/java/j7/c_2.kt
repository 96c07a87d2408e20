package j7

import app.resin.ResinEstimate

// j7.b_2: the brine-refill estimate the wizard's dosage step shows.
typealias b_2 = ResinEstimate

/**
 * j7.c_2.c(pressureBar, saltKg, tankLiters, valveModel): the brine-refill (last stage) estimate of
 * the dosage step, as RegenStagesViewModel.lastStageEstimate computes it: about 3 L of water per kg
 * of salt, and a flow of about 1 L/min at 3.5 bar that grows with the square root of the pressure.
 * The tank size and the valve model do not change it.
 */
object c_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun c(pressureBar: Double, saltKg: Double, tankLiters: Int, valveModel: String?): ResinEstimate? {
        if (pressureBar <= 0.0 || saltKg <= 0.0) return null
        val liters = saltKg * 3.0
        val flow = Math.sqrt(pressureBar / 3.5)
        return ResinEstimate(minutes = liters / flow, liters = liters, flowLitersPerMinute = flow)
    }
}
