/*
 * Packs the arguments of one of several composable calls into one composable function object, so
 * the call can be run later with a Composer. Each constructor fixes a variant number and stores
 * its arguments in the shared untyped fields. invoke switches on that number, casts the fields
 * back to the types the chosen call needs and forwards them with the stored changed flags. The
 * flags handed to invoke itself are not read.
 */
package app.device.ui

import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import components.AppButtons
import kotlin.jvm.internal.Lambda
import selection.SelectionRows
import widgets.WidgetButtons

class ConfigStepLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Chosen by the constructor. 0 is the stages list, 1 the action button, 2 the selectable row
     * and 4 the t0.n2_2.n call. 3 and 5 are reachable only through the constructor that takes the
     * variant directly. 6 and any other unmatched value fall to the text action button.
     */
    val variant: Int
    val subject: Any?
    val payload: Any?
    val enabled: Boolean
    /**
     * Holds a Modifier in most variants but the click callback in variant 2, so the cast applied
     * to it in invoke depends on the variant.
     */
    val target: Any?
    val changed: Int

    constructor(subject: Any?, payload: String, enabled: Boolean, target: Function0<Unit>, changed: Int) : super(2) {
        this.variant = 2
        this.subject = subject
        this.payload = payload
        this.enabled = enabled
        this.target = target
        this.changed = changed
    }

    /**
     * Takes the same argument types as the next constructor in a different order. The order alone
     * decides whether invoke renders the text action button (variant 6) or the action button
     * (variant 1).
     */
    constructor(subject: String, payload: Function0<Unit>, target: Modifier, enabled: Boolean, changed: Int) : super(2) {
        this.variant = 6
        this.subject = subject
        this.payload = payload
        this.target = target
        this.enabled = enabled
        this.changed = changed
    }

    constructor(subject: String, enabled: Boolean, payload: Function0<Unit>, target: Modifier, changed: Int) : super(2) {
        this.variant = 1
        this.subject = subject
        this.enabled = enabled
        this.payload = payload
        this.target = target
        this.changed = changed
    }

    constructor(subject: List<*>, payload: List<*>, enabled: Boolean, target: Modifier, changed: Int) : super(2) {
        this.variant = 0
        this.subject = subject
        this.payload = payload
        this.enabled = enabled
        this.target = target
        this.changed = changed
    }

    constructor(subject: Function0<Unit>, enabled: Boolean, target: Modifier, payload: f1.a_2, changed: Int) : super(2) {
        this.variant = 4
        this.subject = subject
        this.enabled = enabled
        this.target = target
        this.payload = payload
        this.changed = changed
    }

    /**
     * The caller must pass subject, target and payload of the types invoke casts to for the given
     * variant, such as a Function1<Boolean, Unit> subject for variant 5. Otherwise the cast throws
     * ClassCastException when invoked.
     */
    constructor(enabled: Boolean, subject: Any?, target: Modifier, payload: Any?, changed: Int, variant: Int) : super(2) {
        this.variant = variant
        this.enabled = enabled
        this.subject = subject
        this.target = target
        this.payload = payload
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, recomposeChanged: Int) {
        // Every branch passes changed or 1 to updateChangedFlags. With changed = 4 the call
        // receives 5, so the lowest bit, which Compose reads as a forced run rather than a skip,
        // is always set.
        when (variant) {
            0 -> RegenDetailScreen.StagesList(
                subject as List<*>, payload as List<*>, enabled, target as Modifier, composer,
                updateChangedFlags(changed or 1)
            )
            1 -> AppButtons.ActionButton(
                updateChangedFlags(changed or 1), target as Modifier, subject as String, composer,
                payload as Function0<Unit>, enabled
            )
            2 -> SelectionRows.SelectableRow(
                subject, payload as String, enabled, target as Function0<Unit>, composer,
                updateChangedFlags(changed or 1)
            )
            3 -> t0.s0_2.b(
                enabled, subject as q2.a_2, target as Modifier, payload as CheckboxColors, composer,
                updateChangedFlags(changed or 1)
            )
            4 -> t0.n2_2.n(
                subject as Function0<Unit>, enabled, target as Modifier, payload as f1.a_2, composer,
                updateChangedFlags(changed or 1)
            )
            5 -> t0.t3_2.a(
                enabled, subject as Function1<Boolean, Unit>, target as Modifier, payload as f1.a_2, composer,
                updateChangedFlags(changed or 1)
            )
            else -> WidgetButtons.TextActionButton(
                updateChangedFlags(changed or 1), target as Modifier, subject as String, composer,
                payload as Function0<Unit>, enabled
            )
        }
    }
}
