/*
 * Supplies row-scoped Compose content for four button labels from one class, with the branch
 * chosen by the variant given at construction. invoke receives the RowScope, Composer and changed
 * flags and dispatches on variant. The companion holds the shared instances.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import t0.q9_2

class ButtonLambda(arity: Int, val variant: Int) : Lambda<Unit>(arity), Function3<RowScope, Composer, Int, Unit> {

    /**
     * Every branch has the same shape. When the masked changed flags equal 16 and composer.F() is
     * true, it calls composer.S(). Otherwise it passes one string literal to q9_2.b with identical
     * trailing arguments, so only the literal differs between variants.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Nothing changed and the composer allows skipping: leave the group as it is.
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.S()
                } else {
                    q9_2.b(
                        "\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c", null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            1 -> {
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.S()
                } else {
                    q9_2.b(
                        "\u041f\u043e\u0437\u0436\u0435", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
            }
            2 -> {
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.S()
                } else {
                    // Variant 2 passes the same literal as variant 0, so allowButton and
                    // allowRetryButton produce the same output.
                    q9_2.b(
                        "\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c", null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.S()
                } else {
                    q9_2.b(
                        "\u041d\u0435 \u0441\u0435\u0439\u0447\u0430\u0441", null, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
        }
    }

    /**
     * Four shared instances with arity 3, one per variant from 0 to 3. A variant above 3 would
     * reach the else branch and share notNowButton's literal.
     */
    companion object {
        @JvmField
        val allowButton = ButtonLambda(3, 0)

        @JvmField
        val laterButton = ButtonLambda(3, 1)

        @JvmField
        val allowRetryButton = ButtonLambda(3, 2)

        @JvmField
        val notNowButton = ButtonLambda(3, 3)
    }
}
