/*
 * Casts the first argument to a Composer and hands every stored field to
 * ScreenComponents.SummaryContent. The second argument is cast but its value is never used.
 */
package app.checkout

import androidx.compose.runtime.Composer

class ContentLambda(
    @JvmField val topPadding: Float,
    @JvmField val stadiumId: Long,
    @JvmField val items: List<*>,
    @JvmField val stickyHeight: Double,
    @JvmField val searchBarHeight: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), yf.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerValue = composer as Composer
        (changed as Number).toInt()
        // The flags come from searchBarHeight with its lowest bit forced on, so a height of 4
        // passes 5 and a height of 5 stays 5.
        val flags = x0.d_2.a0(searchBarHeight or 1)
        ScreenComponents.SummaryContent(topPadding, stadiumId, items, stickyHeight, composerValue, flags)
        return Unit.a
    }
}
