/*
 * One composable lambda class covers six different composable calls, chosen by the mode each
 * constructor fixes. Every public constructor packs its arguments into the same generic slots
 * (dto, stateA to stateD, isActive, changed) in its own order, and invoke casts them back in the
 * order the selected call expects, so a constructor and its matching branch must be changed
 * together. The flags passed to invoke are ignored; each call gets the captured changed with its
 * lowest bit set, passed through x0.d_2.a0.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.device.ui

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.device.codec.FilterRemaining
import app.layout.renderConditionalLayout
import app.shop.ui.ShopScreens
import com.garvabex.app.data.device.DeviceDto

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

    /**
     * Mode 0, for DeviceCard: filter, navigation and history go to stateA to stateC, and modifier
     * to stateD.
     */
    constructor(
        dto: DeviceDto,
        isActive: Boolean,
        filter: FilterRemaining,
        navigation: NavigationLambda,
        history: DeviceHistoryLambda,
        modifier: Modifier,
        changed: Int,
    ) : this(0, dto, isActive, filter, navigation, history, modifier, changed)

    /**
     * Mode 3: second and third fill stateA and stateB, slot goes to stateC and onClick to stateD.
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
     * Mode 2: onClick is stored in stateA and modifier in stateD, while style and insets take
     * stateB and stateC.
     */
    constructor(
        content: f1.a_2,
        onClick: () -> Unit,
        modifier: Modifier,
        isActive: Boolean,
        style: MenuItemColors,
        insets: PaddingValues,
        changed: Int,
    ) : this(2, content, isActive, onClick, style, insets, modifier, changed)

    /**
     * Mode 4 stores the SliderState in dto; interaction, first and second fill stateA to stateC,
     * and modifier stateD.
     */
    constructor(
        modifier: Modifier,
        style: SliderState,
        isActive: Boolean,
        interaction: MutableInteractionSource,
        first: f1.a_2,
        second: f1.a_2,
        changed: Int,
    ) : this(4, style, isActive, interaction, first, second, modifier, changed)

    /**
     * Mode 1: items sit in dto and selected in stateA, with the three callbacks in stateB to
     * stateD.
     */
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
     * Mode 5, reached by the else branch of invoke: onClick in stateA, style in stateB, content in
     * stateC and modifier in stateD.
     */
    constructor(
        target: ContextMenuState,
        onClick: () -> Unit,
        style: j0.e_2,
        modifier: Modifier,
        isActive: Boolean,
        content: f1.a_2,
        changed: Int,
    ) : this(5, target, isActive, onClick, style, content, modifier, changed)

    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {
            0 -> DeviceCard(
                dto as DeviceDto,
                isActive,
                stateA as FilterRemaining,
                stateB as NavigationLambda,
                stateC as DeviceHistoryLambda,
                stateD as Modifier,
                composer,
                x0.d_2.a0(changed or 1)
            )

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

            // The modifier comes from stateD but is passed third, following the parameter order of
            // t0.l4_2.b rather than the slot order.
            2 -> t0.l4_2.b(
                dto as f1.a_2,
                stateA as () -> Unit,
                stateD as Modifier,
                isActive,
                stateB as MenuItemColors,
                stateC as PaddingValues,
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
                stateD as Modifier,
                dto as SliderState,
                isActive,
                stateA as MutableInteractionSource,
                stateB as f1.a_2,
                stateC as f1.a_2,
                composer,
                x0.d_2.a0(changed or 1)
            )

            else -> renderConditionalLayout(
                dto as ContextMenuState,
                stateA as () -> Unit,
                stateB as j0.e_2,
                stateD as Modifier,
                isActive,
                stateC as f1.a_2,
                composer,
                x0.d_2.a0(changed or 1)
            )
        }
    }
}
