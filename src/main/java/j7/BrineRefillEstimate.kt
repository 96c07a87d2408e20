package j7

import app.resin.ResinEstimate

/**
 * estimate(pressureBar, saltKg, tankLiters, valveModel): the brine-refill (last stage) estimate of
 * the dosage step, as RegenStagesViewModel.lastStageEstimate computes it: about 3 L of water per kg
 * of salt, and a flow of about 1 L/min at 3.5 bar that grows with the square root of the pressure.
 * The tank size and the valve model do not change it.
 */
object BrineRefillEstimate {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun estimate(pressureBar: Double, saltKg: Double, tankLiters: Int, valveModel: String?): ResinEstimate? {
        if (pressureBar <= 0.0 || saltKg <= 0.0) return null
        val liters = saltKg * 3.0
        val flow = Math.sqrt(pressureBar / 3.5)
        return ResinEstimate(minutes = liters / flow, liters = liters, flowLitersPerMinute = flow)
    }
}
