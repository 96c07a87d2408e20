/*
 * Implements a three-argument Compose lambda for a RowScope that passes the stored BarAction to
 * t0.n4_2.l with one of two icons. The choice is fixed by i: 0 selects SettingsKeys.alternateIcon,
 * and any other value selects SettingsKeys.defaultIcon.
 */
package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.actions.BarAction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class TopAppBarLambda(
    @JvmField val title: BarAction, @JvmField val i: Int
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    /**
     * The scope is not read. Emission runs unless changed and 0x51 equals 16 and F() returns true:
     * changed = 16 defers to F(), while changed = 17 masks to 17 and emits.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (i) {
            0 -> if ((changed and 0x51) != 16 || !(composer as Composer).F()) {
                t0.n4_2.l(
                    title,
                    null,
                    false,
                    null,
                    null,
                    null,
                    SettingsKeys.alternateIcon,
                    composer,
                    805306368,
                    510
                )
            } else (composer as Composer).S()

            else -> if ((changed and 0x51) != 16 || !(composer as Composer).F()) {
                t0.n4_2.l(
                    title,
                    null,
                    false,
                    null,
                    null,
                    null,
                    SettingsKeys.defaultIcon,
                    composer,
                    805306368,
                    510
                )
            } else (composer as Composer).S()
        }
    }
}
