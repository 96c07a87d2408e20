/*
 * Captures the arguments of one of four composable calls so they can be run later as a composable
 * function taking a Composer and changed flags. Each constructor records a variant (0 interval
 * step, 1 mode step, 2 and 3) and spreads its arguments over the same untyped fields. invoke casts
 * the fields back according to the variant and forwards them. Two constructors both take a String,
 * an Int and a String? and differ only in where the Int sits. That position alone selects the
 * interval step or the mode step.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garvabex.app.data.device.DeviceWizardConfigDto
import kotlin.jvm.internal.Lambda
import app.device.ui2.DeviceWizardUi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.ContentScale
import coil.request.ImageRequest

class DeviceWizardLambda3 : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val variant: Int
    /**
     * This is a step number for variants 0 and 1 and the first argument for variant 3. In variant
     * 2 it is an extra changed-flags word that invoke passes through updateChangedFlags after
     * setting its lowest bit.
     */
    val number: Int
    /**
     * Untyped so that every variant can share it. It is a String in variants 0 to 2 but a
     * composable lambda in variant 3.
     */
    val primary: Any?
    val secondary: Any?
    val callback: Function<*>?
    val handler: Any?
    val config: Any?
    val extra: Any?
    val changed: Int

    /**
     * Variant 3 takes four composable lambdas, an f1.a_2 value, WindowInsets and the number, all
     * forwarded to t0.v6_2.b in the else branch.
     */
    constructor(
        number: Int,
        primary: Function2<Composer, Int, Unit>,
        secondary: f1.a_2,
        callback: Function2<Composer, Int, Unit>,
        handler: Function2<Composer, Int, Unit>,
        config: WindowInsets,
        extra: Function2<Composer, Int, Unit>,
        changed: Int,
    ) : super(2) {
        this.variant = 3
        this.number = number
        this.primary = primary
        this.secondary = secondary
        this.callback = callback
        this.handler = handler
        this.config = config
        this.extra = extra
        this.changed = changed
    }

    /**
     * Variant 2 takes an ImageRequest, a nullable String, a Modifier, a callback, an Alignment and
     * a ContentScale. Here both number and changed carry flags.
     */
    constructor(
        secondary: ImageRequest,
        primary: String?,
        handler: Modifier,
        callback: Function1<*, *>,
        config: Alignment,
        extra: ContentScale,
        number: Int,
        changed: Int,
    ) : super(2) {
        this.variant = 2
        this.secondary = secondary
        this.primary = primary
        this.handler = handler
        this.callback = callback
        this.config = config
        this.extra = extra
        this.number = number
        this.changed = changed
    }

    /**
     * Sets variant 0, for IntervalStep. number is passed through unchanged.
     */
    constructor(
        primary: String,
        number: Int,
        secondary: String?,
        callback: Function1<*, *>,
        handler: Function1<*, *>,
        config: DeviceWizardConfigDto,
        extra: () -> Any?,
        changed: Int,
    ) : super(2) {
        this.variant = 0
        this.primary = primary
        this.number = number
        this.secondary = secondary
        this.callback = callback
        this.handler = handler
        this.config = config
        this.extra = extra
        this.changed = changed
    }

    /**
     * Sets variant 1, for ModeStep. handler must be a no-argument callback.
     */
    constructor(
        primary: String,
        secondary: String?,
        number: Int,
        handler: Function0<*>,
        callback: Function1<*, *>,
        config: DeviceWizardConfigDto,
        extra: () -> Any?,
        changed: Int,
    ) : super(2) {
        this.variant = 1
        this.primary = primary
        this.secondary = secondary
        this.number = number
        this.handler = handler
        this.callback = callback
        this.config = config
        this.extra = extra
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, recomposeChanged: Int) {
        when (variant) {
            0 -> DeviceWizardUi.IntervalStep(
                primary as String, number, secondary as String?, callback as (Any?) -> Any?,
                handler as (Any?) -> Any?, config as DeviceWizardConfigDto, extra as () -> Any?, composer,
                updateChangedFlags(changed or 1)
            )
            1 -> DeviceWizardUi.ModeStep(
                primary as String, secondary as String?, number, handler as () -> Any?,
                callback as (Any?) -> Any?, config as DeviceWizardConfigDto, extra as () -> Any?, composer,
                updateChangedFlags(changed or 1)
            )
            // Only this branch sends two flag words. number gets its lowest bit set and changed is
            // passed unmodified. For example, number = 6 becomes 7 while changed = 6 stays 6.
            2 -> i6.p_2.a(
                secondary as ImageRequest, primary as String?, handler as Modifier, callback as Function1<*, *>,
                config as Alignment, extra as ContentScale, composer, updateChangedFlags(number or 1),
                updateChangedFlags(changed)
            )
            else -> t0.v6_2.b(
                number, primary as Function2<Composer, Int, Unit>, secondary as f1.a_2,
                callback as Function2<Composer, Int, Unit>, handler as Function2<Composer, Int, Unit>,
                config as WindowInsets, extra as Function2<Composer, Int, Unit>, composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
