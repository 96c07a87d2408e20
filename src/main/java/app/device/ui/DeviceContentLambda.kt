/*
 * Adapts three unrelated composable calls to one two-argument function shape, chosen by kind. The
 * first constructor takes kind directly and stores selected, target and content untyped. invoke
 * casts each one to the type its branch needs, so a mismatch shows up only when the lambda runs.
 * The second constructor fixes kind to 2. In that branch the changed flags and the composer decide
 * whether to emit colour-wrapped content or skip.
 */
package app.device.ui

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose2.ComposeHelpers
import com.garvabex.app.data.device.DeviceDto
import kotlin.jvm.internal.Lambda

// Composable callbacks selected by kind; kind 2 provides one of two style colors to its content.
class DeviceContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Read only in invoke. Every value other than 0 and 1 takes the styled-content branch.
     */
    private val kind: Int
    /**
     * Its expected type depends on kind: DeviceDto for kind 0, ExposedDropdownMenuDefaults for
     * kind 1, and MenuItemColors otherwise.
     */
    private val selected: Any?
    private val target: Boolean
    /**
     * Expected to be a DeviceActionHandler for kind 0, a Modifier for kind 1, and an f1.a_2 for
     * every other kind.
     */
    private val content: Any?

    constructor(selected: Any?, target: Boolean, content: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.selected = selected
        this.target = target
        this.content = content
    }

    override fun invoke(composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val typedComposer = composer as Composer

                ComposeHelpers.DeviceCard(
                    selected as DeviceDto,
                    target,
                    content as DeviceActionHandler,
                    typedComposer,
                    x0.d_2.a0(9),
                )
            }

            // Kind 1 needs selected as ExposedDropdownMenuDefaults and content as Modifier.
            1 -> {
                val typedComposer = composer as Composer

                (selected as ExposedDropdownMenuDefaults).a(
                    target,
                    content as Modifier,
                    typedComposer,
                    x0.d_2.a0(1),
                )
            }

            else -> {
                val typedComposer = composer as Composer
                // Only this branch reads changed; kinds 0 and 1 ignore it.
                val typedChanged = (changed as Number).toInt()
                val style = selected as MenuItemColors

                // The branch skips only when the low two bits of changed equal 2 and F() returns
                // true. For example, changed = 6 gives 6 and 3 = 2, so if F() is true, S() runs
                // instead. Changed = 5 gives 1, so content is always emitted.
                if ((typedChanged and 3) != 2 || !typedComposer.F()) {
                    val scoped = typedComposer
                    scoped.Y(1264683960)
                    scoped.r(false)
                    val color = t0.g1_2.a
                    // The stored Boolean chooses which of the two MenuItemColors fields feeds the
                    // blended colour.
                    val overlay = if (target) {
                        style.a
                    } else {
                        style.d
                    }
                    val blendColor = color.a(q1.e0_2(overlay))

                    // This local shadows the field, so the field has to be read as this.content on
                    // the next lines.
                    val content = f1.b_2.d(
                        -1728894036,
                        b0.o0(
                            (this.content as f1.a_2),
                            8
                        ),
                        scoped,
                    )

                    x0.d_2.a(blendColor, content, scoped, 56)
                } else {
                    typedComposer.S()
                }
            }
        }
        // Whatever the called functions return, each branch ends with Unit.
        return Unit
    }

    /**
     * Builds only kind 2. The MenuItemColors argument is stored in selected and the Boolean in target.
     */
    constructor(target: MenuItemColors, selected: Boolean, content: f1.a_2) : super(2) {
        // content must be an f1.a_2 to pass the cast in invoke's kind-2 branch.
        kind = 2
        this.selected = target
        this.target = selected
        this.content = content
    }
}
