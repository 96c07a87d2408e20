/*
 * Supplies three composable screen bodies from one class, chosen by variant. Each branch first
 * applies the skip check, returning early after composer.S(). Variant 0 renders AppEntry(0,
 * composer). Variant 1 draws through t8_2.a with a color from the current ColorScheme and
 * ScreenSingletons.surfaceContent. Other variants render ScreenBody(6, composer).
 */
package app.settings

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import app.device.AppEntry
import components.ScreenBody
import kotlin.jvm.internal.Lambda
import t0.t8_2
import t0.v0_2

class ScreenLambda(arity: Int, val variant: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Nothing changed and the composer allows skipping: leave the group as it is.
                if ((changed and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                AppEntry(0, composer)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                // The value returned by composer.l(v0_2.a) is typed as ColorScheme, and its n
                // field becomes the third argument to t8_2.a.
                val colorScheme = composer.l(v0_2.a)
                t8_2.a(
                    null, null, colorScheme.n, 0L, 0.0f, 0.0f, null,
                    ScreenSingletons.surfaceContent, composer, 12582912, 123
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                ScreenSingletons.surfaceContent
                // Variant 2 and any higher variant end here.
                ScreenBody(6, composer)
            }
        }
    }

    /**
     * Three shared instances with arity 2, one per variant from 0 to 2.
     */
    companion object {
        @JvmField
        val firstVariant = ScreenLambda(2, 0)

        @JvmField
        val secondVariant = ScreenLambda(2, 1)

        @JvmField
        val thirdVariant = ScreenLambda(2, 2)
    }
}
