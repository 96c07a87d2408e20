/*
 * One-argument lambda whose fields change meaning with branch. The date-range constructor stores
 * an IntRange, calendar values and picker styling and sets branch 1. The state constructor stores
 * a CoroutineScope, an l7.e3_2, a string and eight MutableStates and sets branch 0. invoke casts
 * each field back to the type the chosen constructor wrote, so a field's content in one branch
 * means nothing in the other. Both paths return Unit.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/** Branch 0 launches the status coroutine; the other branch adds the month items of a year range. */
class DateRangeLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Set to 1 by the date-range constructor and to 0 by the state constructor; invoke sends any
     * value other than 0 down the date-range path.
     */
    @JvmField val branch: Int
    /**
     * Holds an IntRange when branch is 1 and a CoroutineScope when branch is 0.
     */
    @JvmField val bounds: Any?
    @JvmField val data: Any?
    @JvmField val first: Any?
    @JvmField val from: Any?
    @JvmField val to: Any?
    @JvmField val callback: Any?
    @JvmField val config: Any?
    @JvmField val colors: Any?
    @JvmField val font: Any?
    @JvmField val padding: Any?
    @JvmField val payload: Any?

    constructor(
        bounds: IntRange,
        data: CalendarModel,
        first: CalendarMonth,
        from: Long?,
        to: Long?,
        callback: Function1<*, *>,
        config: u0.v_2,
        colors: DatePickerFormatter,
        font: SelectableDates,
        padding: DatePickerColors,
        payload: List<*>,
    ) : super(1) {
        this.branch = 1
        this.bounds = bounds
        this.data = data
        this.first = first
        this.from = from
        this.to = to
        this.callback = callback
        this.config = config
        this.colors = colors
        this.font = font
        this.padding = padding
        this.payload = payload
    }

    /**
     * Here padding takes the l7.e3_2 and payload the String, not the colors and list they hold in
     * the other form.
     */
    constructor(
        bounds: CoroutineScope,
        data: MutableState<Any?>,
        padding: l7.e3_2,
        payload: String,
        first: MutableState<Any?>,
        from: MutableState<Any?>,
        to: MutableState<Any?>,
        callback: MutableState<Any?>,
        config: MutableState<Any?>,
        colors: MutableState<Any?>,
        font: MutableState<Any?>,
    ) : super(1) {
        this.branch = 0
        this.bounds = bounds
        this.data = data
        this.padding = padding
        this.payload = payload
        this.first = first
        this.from = from
        this.to = to
        this.callback = callback
        this.config = config
        this.colors = colors
        this.font = font
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val a = Unit
        when (branch) {
            0 -> {
                // o must be a String or the cast throws ClassCastException; it goes to
                // SaveStatusCoroutine beside the stored payload string and the same scope.
                val s = o as String
                val scope = bounds as CoroutineScope
                ig.z_2.q(
                    scope,
                    null,
                    SaveStatusCoroutine(
                        data as MutableState<Any?>, padding as l7.e3_2, payload as String, s, scope,
                        first as MutableState<Any?>, from as MutableState<Any?>, to as MutableState<Any?>, callback as MutableState<Any?>,
                        config as MutableState<Any?>, colors as MutableState<Any?>, font as MutableState<Any?>, null, 0
                    ),
                    3
                )
                return a
            }

            else -> {
                val j1 = o as LazyListScope
                val h: IntProgression = bounds as IntRange
                val dimension = t0.n2_2.a
                // Twelve months per year of the range
                val i1 = (h.b - h.a + 1) * 12
                val p =
                    i8.p_2(
                        data as CalendarModel,
                        first as CalendarMonth,
                        from as Long?,
                        to as Long?,
                        callback as (Any?) -> Unit,
                        config as u0.v_2,
                        colors as DatePickerFormatter,
                        font as SelectableDates,
                        padding as DatePickerColors,
                        payload as List<*>
                    )
                // j1, the receiving LazyListScope, gets i1 entries whose content is built from p
                // through f1.a_2.
                c0.j.A0(j1, i1, null, f1.a_2(p, true, -1413501381), 6)
                return a
            }
        }
    }
}
