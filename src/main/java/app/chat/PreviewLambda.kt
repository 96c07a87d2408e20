/*
 * Two-argument composable lambda that shows one of two screens for the same l7.e3_2 target. Branch
 * 0 calls OverviewScreen and any other branch calls ScheduleScreen, each with the composer and
 * flags from x0.d_2.a0(1).
 */
package app.chat

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PreviewLambda(
    @JvmField val target: l7.e3_2,
    changed: Int,
    @JvmField val branch: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val branch = this.branch
        val m = o as Composer
        (o1 as Number).toInt()
        when (branch) {
            0 -> {
                val flags = x0.d_2.a0(1)
                OverviewScreenKt.OverviewScreen(target, m, flags)
                return Unit
            }
            else -> {
                val flags = x0.d_2.a0(1)
                ScheduleScreenKt.ScheduleScreen(target, m, flags)
                return Unit
            }
        }
    }
}
