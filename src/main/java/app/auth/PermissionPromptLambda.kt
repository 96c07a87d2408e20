/*
 * Supplies the Compose content for a notifications and location permission prompt from one class,
 * with the branch chosen by variant. Variants 0 to 3 emit fixed string literals through q9_2.b,
 * each guarded by the changed-flags skip check. Variants 4 to 7 delegate to AppEntry or
 * NotificationAndLocationPermissions. The companion exposes shared instances for the text variants
 * only.
 */
package app.auth

import androidx.compose.runtime.Composer
import app.device.AppEntry
import app.device.NotificationAndLocationPermissions
import kotlin.jvm.internal.Lambda
import t0.q9_2
import x0.d_2

/**
 * The arity goes to Lambda; the variant alone decides which branch invoke takes.
 */
class PermissionPromptLambda(arity: Int, val variant: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

    // The arity is always 2 here; the other parameters only select this overload.
    constructor(arity: Int, variant: Int, restartMarker: Boolean) : this(2, variant)

    /**
     * In the text branches, composer.S() runs only when the masked changed flags equal 2 and
     * composer.F() is true. Otherwise each branch passes its own literal to q9_2.b with identical
     * trailing arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Nothing changed and the composer allows skipping: leave the group as it is.
                if ((changed and 0xb) == 2 && composer.F()) {
                    composer.S()
                } else {
                    q9_2.b(
                        "\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f", null, 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.F()) {
                    composer.S()
                } else {
                    q9_2.b(
                        "\u0427\u0442\u043e\u0431\u044b \u043f\u043e\u043b\u0443\u0447\u0430\u0442\u044c \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u043e \u0440\u0435\u0433\u0435\u043d\u0435\u0440\u0430\u0446\u0438\u0438 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432, \u0437\u0430\u043a\u0430\u0437\u0430\u0445 \u043c\u0430\u0440\u043a\u0435\u0442\u043f\u043b\u0435\u0439\u0441\u0430 \u0438 \u0441\u0435\u0440\u0432\u0438\u0441\u0435, \u0440\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 push-\u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f.",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.F()) {
                    composer.S()
                } else {
                    q9_2.b(
                        "\u0413\u0435\u043e\u043b\u043e\u043a\u0430\u0446\u0438\u044f \u0434\u043b\u044f \u043c\u0430\u0440\u043a\u0435\u0442\u043f\u043b\u0435\u0439\u0441\u0430",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.F()) {
                    composer.S()
                } else {
                    q9_2.b(
                        "\u041c\u0430\u0433\u0430\u0437\u0438\u043d\u044b \u0440\u044f\u0434\u043e\u043c \u0441 \u0432\u0430\u043c\u0438, \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438 \u0430\u0434\u0440\u0435\u0441\u0430 \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0438 \u043d\u0430 \u043a\u0430\u0440\u0442\u0435 \u0438 \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u043a\u0430\u0437\u043e\u0432 \u0440\u0430\u0431\u043e\u0442\u0430\u044e\u0442 \u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u0435\u0435, \u0435\u0441\u043b\u0438 \u0440\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u0433\u0435\u043e\u043b\u043e\u043a\u0430\u0446\u0438\u0438 \u043f\u0440\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            // Variants 4 and up have no skip check, so they call their composable on every
            // invocation, each passing d_2.a0(1) as the first argument. Variants 4 and 5 reach
            // AppEntry; 6 and anything above reach NotificationAndLocationPermissions.
            4 -> AppEntry(d_2.a0(1), composer)
            5 -> AppEntry(d_2.a0(1), composer)
            6 -> NotificationAndLocationPermissions(d_2.a0(1), composer)
            else -> NotificationAndLocationPermissions(d_2.a0(1), composer)
        }
    }

    /**
     * The companion holds shared instances only for variants 0 to 3; branches 4 and up run only
     * when an instance is constructed with those variants.
     */
    companion object {
        @JvmField
        val notificationsPrompt = PermissionPromptLambda(2, 0)

        @JvmField
        val pushPermissionPrompt = PermissionPromptLambda(2, 1)

        @JvmField
        val locationPrompt = PermissionPromptLambda(2, 2)

        @JvmField
        val shopsPrompt = PermissionPromptLambda(2, 3)
    }
}
