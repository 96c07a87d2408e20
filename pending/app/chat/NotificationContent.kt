/*
 * Two-argument composable lambda that stores five untyped slots and a changed value and dispatches
 * on branch. Every branch takes the Composer from the first argument. Branch 2 builds a
 * notifications screen inline, and every other branch forwards the slots to a single composable.
 * The secondary constructors reorder their arguments into the slots and fix branch to 4, 6, 7 or
 * 2, so invoke's casts line up. Branches 0, 1, 3 and 5 and the default are reached only through
 * the primary constructor, and invoke always returns Unit.
 */
package app.chat

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.PopupPositionProvider
import coil.compose.AsyncImagePainter
import java.time.LocalDate
import java.time.YearMonth
import kotlin.jvm.internal.Lambda

/**
 * Which type each slot holds depends only on branch, so a new branch needs a constructor and a
 * cast list that agree.
 */
class NotificationContent(
    @JvmField val owner: Any?,
    @JvmField val items: Any?,
    @JvmField val title: Any?,
    @JvmField val date: Any?,
    @JvmField val callback: Any?,
    @JvmField val changed: Int,
    @JvmField val branch: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * text goes to title and list to items, matching branch 4, which reads title as String and
     * items as List.
     */
    constructor(
        state: f7.t0_2,
        text: String,
        list: List<*>,
        onBack: Function0<*>,
        actions: i8.a0_2,
        changed: Int,
    ) : this(state, list, text, onBack, actions, changed, 4)

    /**
     * colors lands in date and modifier in callback, which branch 6 reads back as
     * DatePickerFormatter and Modifier.
     */
    constructor(
        picker: DateRangePickerDefaults,
        selected: Long?,
        displayed: Long?,
        changed: Int,
        colors: DatePickerFormatter,
        modifier: Modifier,
        mask: Int,
    ) : this(picker, selected, displayed, colors, modifier, changed, 6)

    /**
     * key and content are swapped into callback and date; branch 7 passes callback before date to
     * n1.m_2.F.
     */
    constructor(
        transition: Transition,
        modifier: Modifier,
        spec: FiniteAnimationSpec<*>,
        key: Function1<*, *>,
        content: f1.a_2,
        changed: Int,
    ) : this(transition, modifier, spec, content, key, changed, 7)

    /**
     * viewModel moves to date and onItem to callback, which is the layout branch 2 casts.
     */
    constructor(
        onClose: Function0<*>,
        first: MutableState<Any?>,
        list: MutableState<Any?>,
        changed: Int,
        viewModel: v7.i_2,
        onItem: Function1<*, *>,
    ) : this(onClose, first, list, viewModel, onItem, changed, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (branch) {
            0 -> {
                // In this and the other forwarding branches, the second argument is cast to Number
                // but its value is ignored. changed with its lowest bit set, passed through
                // x0.d_2.a0, becomes the final argument.
                val m = o as Composer
                (o1 as Number).toInt()
                ScheduleScreenKt.MonthCalendar(
                    owner as YearMonth,
                    items as List<*>,
                    title as List<*>,
                    date as LocalDate,
                    callback as (Any?) -> Unit,
                    m,
                    x0.d_2.a0(changed or 1)
                )
            }

            1 -> {
                val m = o as Composer
                (o1 as Number).toInt()
                a2.g_2.C(
                    owner as d7.e_2,
                    items as String,
                    title as String,
                    date as d7.n_2,
                    callback as () -> Unit,
                    m,
                    x0.d_2.a0(changed or 1)
                )
            }

            2 -> {
                val m = o as Composer
                // When the second argument masked with 0xb equals 2 and m.F() returns true, only
                // m.S() runs and nothing below is emitted.
                if (((o1 as Number).toInt() and 0xb) == 2 && (m as Composer).F()) {
                    (m as Composer).S()
                } else {
                    val modifierCompanion = Modifier.Companion
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val onClose = owner as () -> Unit
                    val firstState = items as MutableState<Any?>
                    val listState = title as MutableState<Any?>
                    val viewModel = date as v7.i_2
                    val onItem = callback as (Any?) -> Unit
                    val arrangement = b0.j.c
                    val columnPolicy = b0.w_2.a(arrangement, j1.b_2.n, m, 0)
                    val impl = m as Composer
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val columnModifier = j1.a_2.c(fillMaxSize, m)
                    val nodeFactory = i2.j.b
                    impl.c0()
                    // impl.O chooses between impl.m(nodeFactory) and impl.l0(). Either way, the
                    // impl.c0() above pairs with the impl.r(true) at the end of this block.
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.l0()
                    }
                    x0.d_2.W(columnPolicy, m, i2.j.f)
                    x0.d_2.W(localMap, m, i2.j.e)
                    val setKeyHash = i2.j.g
                    // qc.d_2.v runs on a pass where impl.O is true, or when impl.O() no longer
                    // equals keyHash, which was read from impl.P before the node was opened.
                    if (impl.O || impl.O() != keyHash) {
                        qc.d_2.v(keyHash, impl, keyHash, setKeyHash)
                    }
                    x0.d_2.W(columnModifier, m, i2.j.d)
                    // flags is the raw changed value, not the or-1 form the forwarding branches
                    // use, and it is shared by both child lambdas below.
                    val flags = changed
                    // The header gets the title string and onClose. Its body is a
                    // SharedComposableLambda over the first and list states, flags and viewModel,
                    // with 16 as its last argument.
                    e8.x1_2.r(
                        "Уведомления",
                        onClose,
                        null,
                        false,
                        true,
                        f1.b_2.b(2116653741, b0.SharedComposableLambda(firstState, listState, flags, viewModel, 16), m),
                        m,
                        1769478,
                        28
                    )
                    // Empty placeholder or the notification list
                    if ((listState.value as List<*>).isEmpty()) {
                        // listState.value must hold a non-null List or the cast above throws. Each
                        // outcome opens with its own key through impl.Z and closes with
                        // impl.r(false), so the placeholder and the list are keyed apart.
                        impl.Z(-1183838753)
                        ag.a_2.p(b0.z_2.b(modifierCompanion), m, 0)
                        impl.r(false)
                    } else {
                        impl.Z(-1183838660)
                        // The list takes fraction 1.0f of the width, and its items get flags,
                        // viewModel, listState, onItem and onClose through b0.x_2.
                        c6.f_2.g(
                            androidx.compose.foundation.layout.d_2.e(b0.z_2.b(modifierCompanion), 1.0f),
                            null, null, null, null, null, false,
                            b0.x_2(flags, viewModel, listState, onItem, onClose),
                            m, 0, 254
                        )
                        impl.r(false)
                    }
                    impl.r(true)
                }
            }

            3 -> {
                val m = o as Composer
                (o1 as Number).toInt()
                i6.p_2.c(
                    owner as Modifier,
                    items as AsyncImagePainter,
                    title as String,
                    date as Alignment,
                    callback as ContentScale,
                    m,
                    x0.d_2.a0(changed or 1)
                )
            }

            4 -> {
                val m = o as Composer
                (o1 as Number).toInt()
                i8.c0_2.j(
                    owner as f7.t0_2,
                    title as String,
                    items as List<*>,
                    date as () -> Unit,
                    callback as i8.a0_2,
                    m,
                    x0.d_2.a0(changed or 1)
                )
            }

            5 -> {
                val m = o as Composer
                (o1 as Number).toInt()
                i8.c0_2.k(
                    owner as f7.t0_2,
                    items as f7.r1_2,
                    title as () -> Unit,
                    date as i8.a0_2,
                    callback as i8.a0_2,
                    m,
                    x0.d_2.a0(changed or 1)
                )
            }

            6 -> {
                val m = o as Composer
                (o1 as Number).toInt()
                // changed goes in as the third argument of picker.b, not as flags. Here flags come
                // from the constant 221185 through x0.d_2.a0, independent of the caller's bits.
                val picker = owner as DateRangePickerDefaults
                val selected = items as Long?
                val displayed = title as Long?
                val colors = date as DatePickerFormatter
                val modifier = callback as Modifier
                val flags = x0.d_2.a0(221185)
                picker.b(
                    selected,
                    displayed,
                    changed,
                    colors,
                    modifier,
                    m,
                    flags
                )
            }

            7 -> {
                val m = o as Composer
                (o1 as Number).toInt()
                n1.m_2.F(
                    owner as Transition,
                    items as Modifier,
                    title as FiniteAnimationSpec<*>,
                    callback as (Any?) -> Unit,
                    date as f1.a_2,
                    m,
                    x0.d_2.a0(changed or 1)
                )
            }

            else -> {
                val m = o as Composer
                (o1 as Number).toInt()
                // Covers every branch value outside 0 to 7 and expects a PopupPositionProvider, a
                // no-argument function, a Modifier, ContextMenuColors and a j0.e_2.
                x.l_2.d(
                    owner as PopupPositionProvider,
                    items as () -> Unit,
                    title as Modifier,
                    date as ContextMenuColors,
                    callback as j0.e_2,
                    m,
                    x0.d_2.a0(changed or 1)
                )
            }
        }
        return Unit
    }
}
