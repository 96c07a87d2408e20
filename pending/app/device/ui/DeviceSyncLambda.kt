/*
 * Draws one of two composable UIs, picked by the kind set by whichever public constructor built
 * the instance. The device-details constructor stores the device, view model, navigation and
 * history objects, and invoke passes them to DeviceDetails. The other constructor stores a list
 * state and date-picker inputs, and invoke builds a snapping lazy row from them. Fields belonging
 * to the other kind stay null. In the row branch, the fling behaviour and the item content are
 * cached in the composition and rebuilt only when their own inputs change.
 */
package app.device.ui

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.internal.SerializerCache

/**
 * Kind 0 renders the device details; kind 1 renders a horizontally snapping lazy row.
 */
class DeviceSyncLambda private constructor(
    private val kind: Int,
    private val dto: DeviceDto?,
    private val deviceViewModel: DeviceViewModel?,
    private val navA: NavigationLambda?,
    private val historyA: DeviceHistoryLambda?,
    private val historyB: DeviceHistoryLambda?,
    private val routesA: NavigationRoutes?,
    private val historyC: DeviceHistoryLambda?,
    private val historyD: DeviceHistoryLambda?,
    private val navB: NavigationLambda?,
    private val routesB: NavigationRoutes?,
    private val listState: LazyListState?,
    private val scope: IntRange?,
    private val model: CalendarModel?,
    private val range: CalendarMonth?,
    private val onSelect: Function1<*, *>?,
    private val month: u0.v_2?,
    private val selectedMillis: Long?,
    private val formatter: DatePickerFormatter?,
    private val selectable: SelectableDates?,
    private val colors: DatePickerColors?
) : Function2<Composer, Int, Unit> {

    /**
     * Builds kind 1 (the lazy row); all device and navigation fields are null. selectedMillis is
     * the only row input that may itself be null.
     */
    constructor(
        listState: LazyListState,
        scope: IntRange,
        model: CalendarModel,
        range: CalendarMonth,
        onSelect: Function1<*, *>,
        month: u0.v_2,
        selectedMillis: Long?,
        formatter: DatePickerFormatter,
        selectable: SelectableDates,
        colors: DatePickerColors
    ) : this(
        1, null, null, null, null, null, null, null, null, null, null,
        listState, scope, model, range, onSelect, month, selectedMillis, formatter, selectable, colors
    )

    /**
     * Builds kind 0; all list and date-picker fields are null.
     */
    constructor(
        dto: DeviceDto,
        deviceViewModel: DeviceViewModel,
        navA: NavigationLambda,
        historyA: DeviceHistoryLambda,
        historyB: DeviceHistoryLambda,
        routesA: NavigationRoutes,
        historyC: DeviceHistoryLambda,
        historyD: DeviceHistoryLambda,
        navB: NavigationLambda,
        routesB: NavigationRoutes,
        changedFlags: Int
    ) : this(
        0, dto, deviceViewModel, navA, historyA, historyB, routesA, historyC, historyD, navB, routesB,
        null, null, null, null, null, null, null, null, null, null
    )

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The !! unwraps here always succeed, because only the second constructor sets
                // kind 0 and it takes every one of these arguments as non-null.
                DeviceDetails(
                    dto!!,
                    deviceViewModel!!,
                    navA!!,
                    historyA!!,
                    historyB!!,
                    routesA!!,
                    historyC!!,
                    historyD!!,
                    navB!!,
                    routesB!!,
                    composer,
                    updateChangedFlags(72 or 1)
                )
            }
            else -> {
                val selectedMonth = month
                // When the low two bits of changed equal 2 and the composer allows skipping,
                // Compose reports that nothing relevant changed. The previous output is kept, and
                // the early return also skips the remember bookkeeping below.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = p2.p_2.b(Modifier, false, t0.l0_2.i)
                val state = listState
                val defaults = DatePickerDefaults.a
                val animationHolder = u.j0_2()
                val animation = v.a0_2(animationHolder)
                // This uses the non-short-circuit `or`, so both changed calls run on every
                // composition. Each call reads and updates its own slot, and short-circuiting
                // would leave later slots out of step.
                val flingInvalid = composer.changed(animation) or composer.changed(state)
                // On the first composition this returns Composer.Empty, so the block below always
                // runs once.
                var fling = composer.rememberedValue()
                // The fling behaviour is rebuilt only when the animation or the list state changes.
                if (flingInvalid || fling === Composer.Empty) {
                    val snapPosition = z.n_2.b
                    val provider = SerializerCache<Any?>(18, state, snapPosition)
                    val wrapped = se.p0(5, provider)
                    val spec = v.d_2.p(5, null)
                    val snapValue = z.l_2.a
                    fling = SnapFlingBehavior(wrapped, animation, spec)
                    composer.updateRememberedValue(fling)
                }
                // The cast holds because this slot only ever receives the SnapFlingBehavior stored
                // just above.
                val flingBehavior = fling as SnapFlingBehavior
                // changedInstance compares by reference, while changed compares with equals. Any
                // one of the nine inputs differing is enough to rebuild the content.
                val contentInvalid = composer.changedInstance(scope) or
                    composer.changedInstance(model) or
                    composer.changed(range) or
                    composer.changed(onSelect) or
                    composer.changed(selectedMonth) or
                    composer.changed(selectedMillis) or
                    composer.changedInstance(formatter) or
                    composer.changed(selectable) or
                    composer.changed(colors)
                var content = composer.rememberedValue()
                if (contentInvalid || content === Composer.Empty) {
                    // selectedMillis is passed through even when null. The other row inputs are
                    // unwrapped and are non-null whenever kind is 1.
                    content = t0.b2_2(
                        scope!!,
                        model!!,
                        range!!,
                        onSelect!!,
                        selectedMonth!!,
                        selectedMillis,
                        formatter!!,
                        selectable!!,
                        colors!!,
                        0
                    )
                    composer.updateRememberedValue(content)
                }
                // It receives the same LazyListState that keyed the fling behaviour, together with
                // the remembered fling and content. Recompositions with unchanged inputs therefore
                // reuse the same instances.
                c6.f_2.h(
                    modifier, state, null, null, null, flingBehavior, false,
                    content as Function1<*, *>, composer, 0, 188
                )
            }
        }
    }
}
