/*
 * Gives eleven preset button-content function objects that differ only in mode, and invoking one
 * runs a single branch of the when on that mode. Every branch first tests the changed bits
 * together with the composer and calls S() when that test passes; otherwise it passes a fixed
 * label string to q9_2.b, and mode 2 also calls a4_2.b and c_2.b before the label. Instances keep
 * no state beyond the read-only mode, so the same preset can be invoked from any number of
 * buttons.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.c_2
import kotlin.jvm.internal.Lambda
import n0.n0_2
import t0.a4_2
import t0.q9_2
import t0.w9_2
import w2.r_2

// Content of the order and cart buttons; the mode picks which label is drawn.
class OrderButtonContent(arity: Int, @JvmField val mode: Int) : Lambda<Unit>(arity), Function3<RowScope, Composer, Int, Unit> {

    /**
     * Every preset passes arity 3, matching the three parameters of Function3. The modes run 0
     * through 10 with no repeats, and each preset's mode picks its branch in invoke.
     */
    companion object {
        @JvmField val PAY = OrderButtonContent(3, 0)
        @JvmField val REPEAT_ORDER = OrderButtonContent(3, 1)
        @JvmField val ADD_TO_CART = OrderButtonContent(3, 2)
        @JvmField val SEND = OrderButtonContent(3, 3)
        @JvmField val CANCEL = OrderButtonContent(3, 4)
        @JvmField val IN_CART = OrderButtonContent(3, 5)
        @JvmField val REPEAT = OrderButtonContent(3, 6)
        @JvmField val SEND_ALT = OrderButtonContent(3, 7)
        @JvmField val CANCEL_ALT = OrderButtonContent(3, 8)
        @JvmField val GO_TO = OrderButtonContent(3, 9)
        /**
         * Mode 10 has no branch of its own, so this preset, and any other mode outside 0 to 9,
         * takes the else branch.
         */
        @JvmField val PAY_STYLED = OrderButtonContent(3, 10)
    }

    // Each branch skips drawing when the composer reports nothing changed.
    override operator fun invoke(`$this$Button`: RowScope, composer: Composer, changed: Int) {
        // Parameters named $composer and $changed are the Compose compiler's own names: it would take this for a composable.
        val `$composer` = composer; val `$changed` = changed
        // The mask 0x51 keeps bits 0, 4 and 6 of the changed flags, and only bit 4 alone equals
        // 16. For example, changed 18 gives 18 and 81 = 16, so F() is consulted; changed 17 gives
        // 17, so the label is drawn without asking F().
        when (this.mode) {
            0 -> {
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    q9_2.b("Оплатить", null, Color.d, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
                }
            }
            1 -> {
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    q9_2.b("Повторить заказ", null, Color.d, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
                }
            }
            2 -> { // cart icon, a gap, then the label
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    // The three calls below run in this order, so the a4_2.b content is emitted
                    // first in the row, then the c_2.b content, then the label.
                    val cartIcon = n0_2.v()
                    val contentColor = Color.d
                    val modifier = Modifier.Companion
                    a4_2.b(cartIcon, null, d_2.o(modifier, 18), contentColor, `$composer`, 3504, 0)
                    c_2.b(d_2.s(modifier, 8), `$composer`)
                    // Modes 2 and 5 are the only branches that pass r_2.e as the fifth argument,
                    // and both pass the same 196998 and 131034 integers with it.
                    q9_2.b("В корзину", null, contentColor, 0L, r_2.e, 0L, null,
                        null, 0L, 0, false, 0, 0, null, `$composer`, 196998, 0, 131034)
                }
            }
            3 -> {
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    // Modes 3 and 7 make identical calls, so changing the label here leaves
                    // SEND_ALT unchanged.
                    q9_2.b("Отправить", null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, `$composer`, 6, 0, 131070)
                }
            }
            4 -> {
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    // Modes 4 and 8 are identical in the same way, so CANCEL and CANCEL_ALT must
                    // be edited separately.
                    q9_2.b("Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, `$composer`, 6, 0, 131070)
                }
            }
            5 -> {
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    val fontWeight = r_2.e
                    q9_2.b("В корзине", null, Color.d, 0L, fontWeight, 0L, null,
                        null, 0L, 0, false, 0, 0, null, `$composer`, 196998, 0, 131034)
                }
            }
            6 -> {
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    q9_2.b("Повторить", null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, `$composer`, 6, 0, 131070)
                }
            }
            7 -> {
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    q9_2.b("Отправить", null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, `$composer`, 6, 0, 131070)
                }
            }
            8 -> {
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    q9_2.b("Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, `$composer`, 6, 0, 131070)
                }
            }
            9 -> {
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    // Mode 9 passes only the label and the composer, with the same 6 and 131070
                    // integers as modes 3, 4, 6, 7 and 8.
                    q9_2.b("Перейти", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, `$composer`, 6, 0, 131070)
                }
            }
            else -> { // label styled from the current typography
                if ((`$changed` and 0x51) == 16 && (`$composer`).F()) {
                    `$composer`.S()
                } else {
                    // The style is read from the composer each time this branch draws. It fills
                    // the argument that every other branch leaves null, and the final integer
                    // here, 65530, differs from mode 0's 131066 even though both show the same
                    // label.
                    val textStyle = ((`$composer`).l(w9_2.a)).o
                    q9_2.b("Оплатить", null, Color.d, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, textStyle, `$composer`, 390, 0, 65530)
                }
            }
        }
    }
}
