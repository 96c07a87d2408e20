@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.device.ui

import androidx.compose.runtime.Composer
import app.device.codec.FilterRemaining
import app.layout.renderConditionalLayout
import app.shop.ui.ShopScreens
import com.garvabex.app.data.device.DeviceDto

/**
 * One class backs six composable calls. Each public constructor fixes the mode and packs its
 * arguments into dto and stateA to stateD. invoke casts them back out of those same slots, so a
 * constructor and its branch must change together.
 */
class ComposeContentLambda private constructor(
    private val mode: Int,
    private val dto: Any?,
    private val isActive: Boolean,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    constructor(
        dto: DeviceDto,
        isActive: Boolean,
        filter: FilterRemaining,
        navigation: NavigationLambda,
        history: DeviceHistoryLambda,
        modifier: j1.q_2,
        changed: Int,
    ) : this(0, dto, isActive, filter, navigation, history, modifier, changed)

    /**
     * Mode 3 stores the slot lambda in stateC and onClick in stateD.
     */
    constructor(
        first: f1.a_2,
        second: f1.a_2,
        third: f1.a_2,
        slot: (Any?, Any?) -> Any?,
        isActive: Boolean,
        onClick: () -> Unit,
        changed: Int,
    ) : this(3, first, isActive, second, third, slot, onClick, changed)

    /**
     * Mode 2 stores the modifier in stateD, not in the slot after content.
     */
    constructor(
        content: f1.a_2,
        onClick: () -> Unit,
        modifier: j1.q_2,
        isActive: Boolean,
        style: t0.k4_2,
        insets: b0.n1_2,
        changed: Int,
    ) : this(2, content, isActive, onClick, style, insets, modifier, changed)

    /**
     * Mode 4 stores the style in dto and the modifier in stateD.
     */
    constructor(
        modifier: j1.q_2,
        style: t0.z7_2,
        isActive: Boolean,
        interaction: a0.l_2,
        first: f1.a_2,
        second: f1.a_2,
        changed: Int,
    ) : this(4, style, isActive, interaction, first, second, modifier, changed)

    constructor(
        items: List<Any>,
        selected: List<Any>,
        isActive: Boolean,
        onFirst: (Any) -> Unit,
        onSecond: (Any) -> Unit,
        onThird: (Any) -> Unit,
        changed: Int,
    ) : this(1, items, isActive, selected, onFirst, onSecond, onThird, changed)

    /**
     * Mode 5 stores the content in stateC and the modifier in stateD. It is handled by the else
     * branch.
     */
    constructor(
        target: x.k,
        onClick: () -> Unit,
        style: j0.e_2,
        modifier: j1.q_2,
        isActive: Boolean,
        content: f1.a_2,
        changed: Int,
    ) : this(5, target, isActive, onClick, style, content, modifier, changed)

    override fun invoke(composer: Composer, flags: Int) {
        // A slot that holds the wrong type throws ClassCastException here. Any mode outside 0..4
        // renders the conditional layout.
        when (mode) {
            0 -> DeviceCard(
                dto as DeviceDto,
                isActive,
                stateA as FilterRemaining,
                stateB as NavigationLambda,
                stateC as DeviceHistoryLambda,
                stateD as j1.q_2,
                composer,
                x0.d_2.a0(changed or 1)
            )

            // Casts to function types are unchecked at runtime. A mismatched lambda fails only
            // when it is called, not here.
            1 -> ShopScreens.itemList(
                dto as List<*>,
                stateA as List<*>,
                isActive,
                stateB as (Any) -> Unit,
                stateC as (Any) -> Unit,
                stateD as (Any) -> Unit,
                composer,
                x0.d_2.a0(changed or 1)
            )

            2 -> t0.l4_2.b(
                dto as f1.a_2,
                stateA as () -> Unit,
                stateD as j1.q_2,
                isActive,
                stateB as t0.k4_2,
                stateC as b0.n1_2,
                composer,
                x0.d_2.a0(changed or 1)
            )

            3 -> t0.r5_2.c(
                dto as f1.a_2,
                stateA as f1.a_2,
                stateB as f1.a_2,
                stateC as (Any?, Any?) -> Any?,
                isActive,
                stateD as () -> Unit,
                composer,
                x0.d_2.a0(changed or 1)
            )

            4 -> t0.x7.d(
                stateD as j1.q_2,
                dto as t0.z7_2,
                isActive,
                stateA as a0.l_2,
                stateB as f1.a_2,
                stateC as f1.a_2,
                composer,
                x0.d_2.a0(changed or 1)
            )

            else -> renderConditionalLayout(
                dto as x.k,
                stateA as () -> Unit,
                stateB as j0.e_2,
                stateD as j1.q_2,
                isActive,
                stateC as f1.a_2,
                composer,
                x0.d_2.a0(changed or 1)
            )
        }
    }
}
