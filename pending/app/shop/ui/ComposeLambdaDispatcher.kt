/*
 * Re-runs one of several composables when Compose restarts a scope. The object stores two
 * arguments, the caller's flags and an integer selector, and invoke casts the stored arguments
 * back to the types the selected call expects. A selector that does not match the stored argument
 * types ends in a ClassCastException. The stored flags feed the restarted call; the changed value
 * given to invoke is ignored. Most branches set bit 0 through updateChangedFlags so the restarted
 * call is redone rather than skipped.
 */
package app.shop.ui

import androidx.compose.animation.core.Transition
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.input.InputScreens
import app.jobs.JobsScreens
import app.marketplace.StoreAdminTopProductDto
import kotlin.jvm.internal.Lambda
import t0.n2_2
import t0.n4_2

/**
 * Restart lambda shared by several composables.
 *
 * [kind] selects the composable that is invoked again, [target] and [content]
 * are its arguments and [flags] holds the caller's changed flags.
 */
class ComposeLambdaDispatcher(
    val target: Any?,
    val content: Any?,
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // The fourth argument is accepted but not stored.
    constructor(target: Any?, flags: Int, modifier: Modifier, defaults: Int, kind: Int) :
        this(target, modifier, flags, kind)

    /**
     * Fixes the selector at 5, the only branch that takes a SnackbarData target with a Modifier as
     * content.
     */
    constructor(card: SnackbarData, modifier: Modifier, flags: Int) : this(card, modifier, flags, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 8 each have a branch; any other value falls to the else branch, which expects
        // a single ProvidedValue rather than an array.
        when (kind) {
            0 -> ShopScreens.productSummary(target as StoreAdminTopProductDto, (content as String), composer, updateChangedFlags(flags or 0x1))
            1 -> InputScreens(target as JobsScreens, (content as ComposableLambda), composer, updateChangedFlags(flags or 0x1))
            // Kinds 2 and 4 differ from the rest: the stored flags go in as the first argument, a
            // fixed flag value is passed in their place, and content must be a Modifier.
            2 -> (target as DatePickerDefaults).b(flags, updateChangedFlags(0x1B1), (content as Modifier), composer)
            3 -> n2_2.i(target as DatePickerColors, (content as CalendarModel), composer, updateChangedFlags(flags or 0x1))
            4 -> (target as DateRangePickerDefaults).c(flags, updateChangedFlags(0x1B1), (content as Modifier), composer)
            5 -> n4_2.f(target as SnackbarData, (content as Modifier), composer, updateChangedFlags(flags or 0x1))
            6 -> ProvideTextStyle(target as TextStyle, (content as ComposableLambda), composer, updateChangedFlags(flags or 0x1))
            7 -> (target as Transition).a(content, composer, updateChangedFlags(flags or 0x1))
            8 -> {
                // The array is spread as varargs, so every value in it is provided to the content
                // lambda at once.
                val values = target as Array<ProvidedValue<*>>
                CompositionLocalProvider(*values, (content as (Composer, Int) -> Unit), composer, updateChangedFlags(flags or 0x1))
            }
            else -> CompositionLocalProvider(target as ProvidedValue<*>, (content as (Composer, Int) -> Unit), composer, updateChangedFlags(flags or 0x1))
        }
    }
}
