/*
 * Replays one of six composable calls with the arguments captured at construction, using the
 * Composer and change-mask signature of a Compose restart lambda. Each public constructor fixes a
 * branch number and packs its arguments into the same generic slots. invoke then casts each slot
 * back to the type that branch's callee expects. Because a slot holds something different in each
 * branch, a constructor and its when arm must always be changed together.
 */
package app.device.ui

import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.DateRangeLambda
import app.device.ui.DeviceDetailScreen
import app.dispatch.ItemStyle
import app.dispatch.SelectableItem
import app.http.UiAction
import app.orders.OrderStatusChip
import app.support.TitledSection
import com.garvabex.app.data.device.DeviceDto

/**
 * Повторный вызов composable-функций при рекомпозиции; вызываемая функция выбирается по [branch].
 */
class DeviceWizardLambda2 private constructor(
    private val branch: Int,
    private val text: Any?,
    private val flag: Boolean,
    private val first: Any?,
    private val callback: Function<*>?,
    private val theme: Any?,
    private val count: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Branch 0 puts the modifier in the first slot and the composable content in theme, and invoke
     * passes them to TitledSection in that order.
     */
    constructor(
        modifier: Modifier,
        text: String,
        flag: Boolean,
        callback: Function0<Unit>,
        content: ComposableLambda,
        count: Int
    ) : this(0, text, flag, modifier, callback, content, count)

    /**
     * Branch 1 stores count as a value argument for EditItemRow, not as a change mask, and the
     * trailing Int parameter is not stored anywhere.
     */
    constructor(
        text: String,
        count: Int,
        flag: Boolean,
        first: Function1<String, Unit>,
        callback: Function0<Unit>,
        theme: Function0<Unit>,
        unused: Int
    ) : this(1, text, flag, first, callback, theme, count)

    /**
     * Branch 2 puts the device in first, the ComposableLambdas in callback and the UiAction in
     * theme, so invoke reads callback and theme in these roles for this branch.
     */
    constructor(
        text: String,
        device: DeviceDto,
        flag: Boolean,
        first: ComposableLambdas,
        callback: UiAction,
        count: Int
    ) : this(2, text, flag, device, first, callback, count)

    /**
     * This constructor sets branch 5, which has no arm of its own and falls to else, so it calls
     * SelectableItem with the style taken from theme.
     */
    constructor(
        text: String,
        flag: Boolean,
        flags: ItemStyle,
        modifier: Modifier,
        callback: Function0<Unit>,
        count: Int
    ) : this(5, text, flag, modifier, callback, flags, count)

    constructor(
        text: String,
        flag: Boolean,
        first: Function0<Unit>,
        callback: Function0<Unit>,
        range: DateRangeLambda,
        count: Int
    ) : this(3, text, flag, first, callback, range, count)

    /**
     * Branch 4 is the only branch whose text slot holds a value that is not a String.
     */
    constructor(
        text: q2.a_2,
        callback: Function0<Unit>,
        modifier: Modifier,
        flag: Boolean,
        theme: CheckboxColors,
        count: Int
    ) : this(4, text, flag, modifier, callback, theme, count)

    /**
     * Each cast matches the types its constructor stored, and outside code cannot mix slot types
     * because the primary constructor is private.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (branch) {
            // Here count or 1 sets the lowest bit of the saved mask before updateChangedFlags
            // adjusts it, so 6 becomes 7 and 7 stays 7.
            0 -> TitledSection(
                first as Modifier,
                text as String,
                flag,
                callback as Function0<Unit>,
                theme as ComposableLambda,
                composer,
                updateChangedFlags(count or 1)
            )
            // This arm already passes count to EditItemRow as data, so it uses the fixed mask 1
            // instead of count or 1.
            1 -> EditItemRow(
                text as String,
                count,
                flag,
                first as Function1<String, Unit>,
                callback as Function0<Unit>,
                theme as Function0<Unit>,
                composer,
                updateChangedFlags(1)
            )
            2 -> DeviceDetailScreen(
                text as String,
                first as DeviceDto,
                flag,
                callback as ComposableLambdas,
                theme as UiAction,
                composer,
                updateChangedFlags(count or 1)
            )
            3 -> OrderStatusChip(
                text as String,
                flag,
                first as Function0<Unit>,
                callback as Function0<Unit>,
                theme as DateRangeLambda,
                composer,
                updateChangedFlags(count or 1)
            )
            4 -> t0.s0_2.c(
                text as q2.a_2,
                callback as Function0<Unit>,
                first as Modifier,
                flag,
                theme as CheckboxColors,
                composer,
                updateChangedFlags(count or 1)
            )
            else -> SelectableItem(
                text as String,
                flag,
                theme as ItemStyle,
                first as Modifier,
                callback as Function0<Unit>,
                composer,
                updateChangedFlags(count or 1)
            )
        }
    }
}
