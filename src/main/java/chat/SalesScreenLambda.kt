/*
 * Collects twenty-four callable bodies behind one two-argument function type. The constructor
 * stores three untyped values and an Int selector, and invoke casts those values to the types its
 * branch needs, then forwards them. The forwarding targets are Compose calls, a coroutine-backed
 * amount update, and a piece of scroll arithmetic. Branches 3 to 6 build parts of a sales
 * dashboard from a nullable StoreAdminDashboardDto and a period string. Apart from the four
 * fields, the only shared state is what callers pass in, such as the FloatRef that branch 18
 * changes. Callers construct once and may invoke any number of times, and every call returns Unit.
 */
package chat

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.LayoutWeightElement
import app.auth.PreferenceInitAction
import app.auth.RefreshCallback
import app.auth.SecurityComposables
import app.auth.SecurityNavigationAction
import app.auth.SecurityUiState
import app.auth.SignInNavigationAction
import app.device.DeviceUtils
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import app.flowx.ui.AuthHelpers
import app.flowx.ui.ComposeEffects
import app.flowx.ui.Helpers
import app.forms.FieldHandler
import app.marketplace.StoreAdminDashboardDto
import app.marketplace.StoreAdminSeriesPointDto
import app.order.OrderLocation
import app.shop.ui.QueryChangeHandler
import app.shop.ui.ShopScreens
import app.ui.compose.ComposeBlock
import app.ui.f2
import app.ui.s1_2
import app.ui.w1_2
import t0.d6_2
import t0.l4_2
import t0.n4_2
import t0.q9_2
import t0.r1_2
import t0.w9_2
import app.push2.j1_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** Several lambda bodies sharing one class; [arg3] selects the body that runs. */
class SalesScreenLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Int
) : (Any?, Any?) -> Any? {

    /**
     * This secondary constructor always produces selector 13 and ignores flags. It stores owner in
     * arg0, action in arg1 and handler in arg2, so action is stored before handler even though
     * handler is the earlier parameter.
     */
    constructor(
        owner: LifecycleOwner,
        handler: (Any?) -> Unit,
        action: () -> Unit,
        flags: Int
    ) : this(owner, action, handler, 13)

    /**
     * arg3 passes straight through as the selector; arg2 must be a Function here but is stored as
     * Any?.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Function<*>, flags: Int, arg3: Int) : this(arg0, arg1, arg2, arg3)

    /**
     * p1 and p2 mean different things per selector. Branch 2 reads both as numbers, branch 18
     * reads p1 as a number and ignores p2, and every other branch casts p1 to Composer, reading p2
     * as an Int flag word only where an early return is tested. arg0 to arg2 are cast to fixed
     * types per branch, so a mismatched value fails with ClassCastException when invoked, not when
     * constructed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The selector is fixed at construction. Every branch ends in return Unit, so the Any?
        // result never carries a value. Any selector outside 0 to 22, negative values included,
        // falls to the else branch.
        when (arg3) {
            0 -> {
                // This branch never tests p2. It forwards the list, the callback and the f2 value
                // on every call, along with x0.d_2.a0(57) computed from a constant.
                val composer = p1 as Composer
                ComposeBlock.LocationList(
                    arg0 as List<OrderLocation>,
                    arg1 as () -> Unit,
                    arg2 as f2,
                    composer,
                    x0.d_2.a0(57)
                )
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                // This has the same forwarding shape as selector 0: a String and two FieldHandler
                // values go to InputRow, with no early-return check.
                ComposeBlock.InputRow(
                    arg0 as String,
                    arg1 as FieldHandler,
                    arg2 as FieldHandler,
                    composer,
                    x0.d_2.a0(1)
                )
                return Unit
            }

            2 -> {
                ig.z_2.q(
                    arg0 as CoroutineScope,
                    null,
                    AmountUpdater(
                        arg1 as Context,
                        (p1 as Number).toDouble(),
                        (p2 as Number).toDouble(),
                        arg2 as ChatViewModel,
                        null
                    ),
                    3
                )
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                // The early return needs p2 masked with 0xb to equal 2, meaning bit 1 set and bits
                // 0 and 3 clear, and composer.F() to be true. Then composer.S() runs and nothing below is
                // emitted. Example: 2 and 6 qualify, 3 and 10 do not.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                // arg0 and arg1 must be non-null Strings. arg2 may be null, and a null delta is
                // passed to formatDelta unchanged.
                val label = arg0 as String
                val value = arg1 as String
                val delta = arg2 as Double?
                val modifier = Modifier.Companion
                // This block follows a fixed sequence that repeats for every nested layout in this
                // file: compute a policy, read composer.P and composer.n(), resolve the modifier,
                // call c0(), choose m(nodeFactory) or l0() depending on composer.O, then apply the
                // policy, locals, key and modifier through x0.d_2.W and qc.d_2.v. Keep that order
                // when editing any copy of it.
                val columnPolicy = b0.w_2.a(b0.j.c, j1.b_2.n, composer, 0)
                val columnKey = composer.P
                val columnLocals = composer.n()
                val columnModifier = j1.a_2.c(modifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(columnPolicy, composer, i2.j.f)
                x0.d_2.W(columnLocals, composer, i2.j.e)
                val setKeyHash = i2.j.g
                // qc.d_2.v runs only when composer.O is true or when composer.O() differs from the
                // key read before c0(). In every other case it is skipped.
                if (composer.O || composer.O() != columnKey) {
                    qc.d_2.v(columnKey, composer, columnKey, setKeyHash)
                }
                x0.d_2.W(columnModifier, composer, i2.j.d)
                q9_2.b(
                    label, null, ShopScreens.textSecondary, fe.c_2.X(12), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 3456, 0, 131058
                )
                q9_2.b(
                    value, null, ShopScreens.textPrimary, fe.c_2.X(18), w2.r_2.f, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 200064, 0, 131026
                )
                // formatDelta may return null, and then the third text is not emitted. composer.Z
                // before the if and composer.r(false) after it run on both paths, so both must
                // stay outside the condition.
                val change = ShopScreens.formatDelta(delta)
                composer.Z(-446580660)
                if (change != null) {
                    q9_2.b(
                        change.a, null, change.b.a, fe.c_2.X(12), w2.r_2.e, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 199680, 0, 131026
                    )
                }
                // r(false) pairs with the Z call above, and r(true) pairs with this branch's
                // single c0().
                composer.r(false)
                composer.r(true)
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                // summary may be null. Every later read of it uses safe calls, so a null summary
                // leads to formatAmount(null), formatDelta(null) and an empty chart series rather
                // than an exception.
                val summary = arg0 as StoreAdminDashboardDto?
                val period = arg1 as String
                val onPeriodChange = arg2 as QueryChangeHandler
                val modifier = Modifier.Companion
                // topArrangement is reused for both the outer column and the totals column that is
                // nested inside the row.
                val topArrangement = b0.j.c
                val outerPolicy = b0.w_2.a(topArrangement, j1.b_2.n, composer, 0)
                val outerKey = composer.P
                val outerLocals = composer.n()
                val outerModifier = j1.a_2.c(modifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                val setPolicy = i2.j.f
                x0.d_2.W(outerPolicy, composer, setPolicy)
                val setLocals = i2.j.e
                x0.d_2.W(outerLocals, composer, setLocals)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != outerKey) {
                    qc.d_2.v(outerKey, composer, outerKey, setKeyHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(outerModifier, composer, setModifier)
                // This row is nested in the outer column. It uses s1_2.a instead of b0.w_2.a but
                // the same nodeFactory and setter tokens read above.
                val rowPolicy = s1_2.a(b0.j.a, j1.b_2.k, composer, 48)
                val rowKey = composer.P
                val rowLocals = composer.n()
                val rowModifier = j1.a_2.c(modifier, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(rowPolicy, composer, setPolicy)
                x0.d_2.W(rowLocals, composer, setLocals)
                if (composer.O || composer.O() != rowKey) {
                    qc.d_2.v(rowKey, composer, rowKey, setKeyHash)
                }
                x0.d_2.W(rowModifier, composer, setModifier)
                // The guard compares two constants, so it never throws for 1.0f.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
                }
                // The weight value is min(1.0f, Float.MAX_VALUE), which is 1.0f, with fill set to
                // true. The totals column carries this weight, and the PeriodSelector that follows
                // it in the same row carries none.
                val weight = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
                val totalsPolicy = b0.w_2.a(topArrangement, j1.b_2.n, composer, 0)
                val totalsKey = composer.P
                val totalsLocals = composer.n()
                val totalsModifier = j1.a_2.c(weight, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(totalsPolicy, composer, setPolicy)
                x0.d_2.W(totalsLocals, composer, setLocals)
                if (composer.O || composer.O() != totalsKey) {
                    qc.d_2.v(totalsKey, composer, totalsKey, setKeyHash)
                }
                x0.d_2.W(totalsModifier, composer, setModifier)
                q9_2.b(
                    "Общие продажи", null, ShopScreens.textSecondary, fe.c_2.X(13), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 3462, 0, 131058
                )
                // This expression is null when summary, current or gmv is null, and formatAmount
                // receives that null.
                val totalSales = ShopScreens.formatAmount(summary?.current?.gmv)
                q9_2.b(
                    totalSales, null, ShopScreens.textPrimary, fe.c_2.X(32), w2.r_2.f, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 200064, 0, 131026
                )
                val change = ShopScreens.formatDelta(summary?.deltas?.gmv)
                // This is the same optional-change pattern as selector 3: Z and the matching
                // r(false) run whether or not formatDelta returned a value.
                composer.Z(2108747590)
                if (change != null) {
                    val changeText = change.a
                    val changeColor = change.b.a
                    // A fixed suffix is appended after the formatted change text, and the delta's
                    // own colour is used.
                    q9_2.b(
                        "$changeText к прошлому периоду", null, changeColor, fe.c_2.X(12), w2.r_2.e, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 199680, 0, 131026
                    )
                }
                // r(false) pairs with Z, and the r(true) that follows pairs with the totals
                // column's c0().
                composer.r(false)
                composer.r(true)
                // PeriodSelector is composed after the totals column closes, so it is a sibling of
                // that column inside the row. The r(true) after it pairs with the row's c0().
                ShopScreens.PeriodSelector(period, onPeriodChange, composer, 0)
                composer.r(true)
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(modifier, 14), composer)
                // A null summary or null series gives an empty list. Null gmv entries become 0.0,
                // so [100.0, null, 40.0] is charted as [100.0, 0.0, 40.0] and the list length is
                // kept.
                val points = summary?.series ?: emptyList()
                ShopScreens.SalesChart(
                    points.map { it.gmv ?: 0.0 },
                    androidx.compose.foundation.layout.d_2.g(
                        androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f),
                        120
                    ),
                    composer,
                    56
                )
                // This pairs with the outer column's c0(). The three c0() calls in this branch
                // match three r(true) calls in nesting order.
                composer.r(true)
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                // The argument order differs from selector 4: here arg0 is the period, arg1 the
                // change handler and arg2 the nullable summary.
                val period = arg0 as String
                val onPeriodChange = arg1 as QueryChangeHandler
                val summary = arg2 as StoreAdminDashboardDto?
                val modifier = Modifier.Companion
                val topArrangement = b0.j.c
                val outerPolicy = b0.w_2.a(topArrangement, j1.b_2.n, composer, 0)
                val outerKey = composer.P
                val outerLocals = composer.n()
                val outerModifier = j1.a_2.c(modifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                val setPolicy = i2.j.f
                x0.d_2.W(outerPolicy, composer, setPolicy)
                val setLocals = i2.j.e
                x0.d_2.W(outerLocals, composer, setLocals)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != outerKey) {
                    qc.d_2.v(outerKey, composer, outerKey, setKeyHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(outerModifier, composer, setModifier)
                val startArrangement = b0.j.a
                // Header row: a title text, then b0.c_2.b with rowScope.a(modifier, 1.0f, true),
                // then PeriodSelector. The r(true) after PeriodSelector pairs with this row's
                // c0().
                val headerPolicy = s1_2.a(startArrangement, j1.b_2.l, composer, 48)
                val headerKey = composer.P
                val headerLocals = composer.n()
                val headerModifier = j1.a_2.c(modifier, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(headerPolicy, composer, setPolicy)
                x0.d_2.W(headerLocals, composer, setLocals)
                if (composer.O || composer.O() != headerKey) {
                    qc.d_2.v(headerKey, composer, headerKey, setKeyHash)
                }
                x0.d_2.W(headerModifier, composer, setModifier)
                val primary = ShopScreens.textPrimary
                q9_2.b(
                    "Обзор продаж", null, primary, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    196998, 0, 131034
                )
                val rowScope = w1_2.a
                b0.c_2.b(rowScope.a(modifier, 1.0f, true), composer)
                ShopScreens.PeriodSelector(period, onPeriodChange, composer, 0)
                composer.r(true)
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(modifier, 12), composer)
                // The content row holds the income column first. The chart is composed after the
                // income column's r(true), so the chart is that column's sibling, not its child.
                val contentPolicy = s1_2.a(startArrangement, j1.b_2.m, composer, 48)
                val contentKey = composer.P
                val contentLocals = composer.n()
                val contentModifier = j1.a_2.c(modifier, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(contentPolicy, composer, setPolicy)
                x0.d_2.W(contentLocals, composer, setLocals)
                if (composer.O || composer.O() != contentKey) {
                    qc.d_2.v(contentKey, composer, contentKey, setKeyHash)
                }
                x0.d_2.W(contentModifier, composer, setModifier)
                val weighted = rowScope.a(modifier, 1.0f, true)
                val incomePolicy = b0.w_2.a(topArrangement, j1.b_2.n, composer, 0)
                val incomeKey = composer.P
                val incomeLocals = composer.n()
                val incomeModifier = j1.a_2.c(weighted, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(incomePolicy, composer, setPolicy)
                x0.d_2.W(incomeLocals, composer, setLocals)
                if (composer.O || composer.O() != incomeKey) {
                    qc.d_2.v(incomeKey, composer, incomeKey, setKeyHash)
                }
                x0.d_2.W(incomeModifier, composer, setModifier)
                q9_2.b(
                    "Общий доход", null, ShopScreens.textSecondary, fe.c_2.X(12), null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 3462, 0, 131058
                )
                // Income falls back to revenue when the dashboard has no income value
                val income = summary?.current?.storePayout ?: summary?.current?.gmv
                // Example: storePayout 1200.0 with gmv 1500.0 formats 1200.0. storePayout null
                // with gmv 1500.0 formats 1500.0. If both are null, or summary is null,
                // formatAmount receives null.
                val incomeText = ShopScreens.formatAmount(income)
                q9_2.b(
                    incomeText, null, primary, fe.c_2.X(30), w2.r_2.f, 0L, null, null, 0L, 2, false, 1, 0, null,
                    composer, 200064, 3120, 120786
                )
                composer.r(true)
                val points = summary?.series ?: emptyList()
                // Each point uses the same fallback as the headline: storePayout, then gmv, then
                // 0.0. The series first goes through mf.p_2.q1 with 10, and the result is cast to
                // Iterable<StoreAdminSeriesPointDto>, so that call must return an Iterable of
                // those points.
                val chartValues = (mf.p_2.q1(10, points) as Iterable<StoreAdminSeriesPointDto>).map {
                    it.storePayout ?: it.gmv ?: 0.0
                }
                val chartModifier = Modifier.Companion
                ShopScreens.SalesChart(
                    chartValues,
                    androidx.compose.foundation.layout.d_2.g(
                        androidx.compose.foundation.layout.d_2.s(chartModifier, 118),
                        58
                    ),
                    composer,
                    56
                )
                // This pairs with the content row's c0().
                composer.r(true)
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(chartModifier, 14), composer)
                val statsModifier = androidx.compose.foundation.layout.d_2.e(chartModifier, 1.0f)
                // The stats row reads its own factory and key-setter locals, but from the same
                // i2.j fields as nodeFactory and setKeyHash, so it applies identical tokens.
                val statsPolicy = s1_2.a(b0.j.a, j1.b_2.k, composer, 0)
                val statsKey = composer.P
                val statsLocals = composer.n()
                val statsMaterialized = j1.a_2.c(statsModifier, composer)
                val statsFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(statsFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(statsPolicy, composer, i2.j.f)
                x0.d_2.W(statsLocals, composer, i2.j.e)
                val statsKeyHash = i2.j.g
                if (composer.O || composer.O() != statsKey) {
                    qc.d_2.v(statsKey, composer, statsKey, statsKeyHash)
                }
                x0.d_2.W(statsMaterialized, composer, i2.j.d)
                // All four MetricCell calls receive the same modifier expression built from
                // chartModifier, and each value applies its own null fallback.
                ShopScreens.MetricCell(
                    "Выручка",
                    ShopScreens.formatAmount(summary?.current?.gmv),
                    rowScope.a(chartModifier, 1.0f, true),
                    composer,
                    6
                )
                // The count defaults to 0 when summary, catalog or productsTotal is null, so the
                // cell shows "0" rather than being left out. The orders count below follows the
                // same rule.
                val productsCount = summary?.catalog?.productsTotal ?: 0
                ShopScreens.MetricCell(
                    "Товары",
                    productsCount.toString(),
                    rowScope.a(chartModifier, 1.0f, true),
                    composer,
                    6
                )
                val ordersCount = summary?.current?.orders ?: 0
                ShopScreens.MetricCell(
                    "Заказы",
                    ordersCount.toString(),
                    rowScope.a(chartModifier, 1.0f, true),
                    composer,
                    6
                )
                // aov is read directly from summary, not from current, and a null value goes to
                // formatAmount unchanged.
                ShopScreens.MetricCell(
                    "Средний чек",
                    ShopScreens.formatAmount(summary?.aov),
                    rowScope.a(chartModifier, 1.0f, true),
                    composer,
                    6
                )
                // These two r(true) calls pair with the stats row and the outer column. The five
                // c0() calls in this branch match five r(true) calls in nesting order.
                composer.r(true)
                composer.r(true)
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                // p2, arg0 and arg2 are all cast before the early-return test, so a mismatched
                // arg2 throws even on calls that would otherwise return early.
                val changed = (p2 as Number).toInt()
                val selected = arg0 as String
                val period: State<Any?> = arg2 as MutableState<Any?>
                if ((changed and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                val chipShape = ShopScreens.chipShape
                // period.value is cast to String on both reads, so a null value fails the cast. A
                // match with selected picks w2.r_2.f and ShopScreens.accent, and any other value
                // picks w2.r_2.c and textPrimary. For example, value "week" with selected "week"
                // takes the first pair.
                val fontWeight = if (period.value as String == selected) {
                    w2.r_2.f
                } else {
                    w2.r_2.c
                }
                val color = if (period.value as String == selected) ShopScreens.accent else ShopScreens.textPrimary
                // The text shown is arg1, not selected, so the visible label and the compared key
                // can differ.
                q9_2.b(
                    arg1 as String, null, color, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 131034
                )
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                // There is no p2 check here: the three fields are forwarded with x0.d_2.a0(385) on
                // every call.
                j0.i0_2.d(arg0 as Modifier, arg1 as TextFieldSelectionManager, arg2 as f1.a_2, composer, x0.d_2.a0(385))
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                // This branch uses mask 3 instead of 0xb. The early return needs bit 1 set and bit
                // 0 clear, so 2, 6 and 10 qualify while 3 and 5 do not.
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                // The last argument passed is 0. Selector 9 calls the same function with
                // x0.d_2.a0(1) and no early-return check, and it requires only an Owner for arg0,
                // where this branch requires an AndroidComposeView.
                j2.w1_2.a(arg0 as AndroidComposeView, arg1 as UriHandler, arg2 as (Composer, Int) -> Unit, composer, 0)
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                j2.w1_2.a(arg0 as Owner, arg1 as UriHandler, arg2 as (Composer, Int) -> Unit, composer, x0.d_2.a0(1))
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                // This is a direct forward of the three fields with x0.d_2.a0(391), without
                // reading p2.
                t0.a0_2.b(arg0 as f1.a_2, arg1 as Modifier, arg2 as f1.a_2, composer, x0.d_2.a0(391))
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                // The column uses spacing b0.j.g and passes 6 to b0.w_2.a. It holds a box for
                // content, followed by a footer box for label and trailing.
                val spacing = b0.j.g
                val content = arg0 as f1.a_2
                val label = arg1 as (Composer, Int) -> Unit
                val trailing = arg2 as f1.a_2
                val modifier: Modifier = Modifier.Companion
                val columnPolicy = b0.w_2.a(spacing, j1.b_2.n, composer, 6)
                val columnKey = composer.P
                val columnLocals = composer.n()
                val columnModifier = j1.a_2.c(modifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                val setPolicy = i2.j.f
                x0.d_2.W(columnPolicy, composer, setPolicy)
                val setLocals = i2.j.e
                x0.d_2.W(columnLocals, composer, setLocals)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != columnKey) {
                    qc.d_2.v(columnKey, composer, columnKey, setKeyHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(columnModifier, composer, setModifier)
                val scope = b0.z_2.a
                // This is a constant guard that never throws. The element built next has weight
                // 1.0f and fill false.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val weight = LayoutWeightElement(1.0f, false)
                modifier.g(weight)
                val contentPolicy = b0.q_2.e(j1.b_2.b, false)
                val contentKey = composer.P
                val contentLocals = composer.n()
                // The content box's modifier is resolved from weight alone, not from modifier.
                val contentModifier = j1.a_2.c(weight, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(contentPolicy, composer, setPolicy)
                x0.d_2.W(contentLocals, composer, setLocals)
                if (composer.O || composer.O() != contentKey) {
                    qc.d_2.v(contentKey, composer, contentKey, setKeyHash)
                }
                x0.d_2.W(contentModifier, composer, setModifier)
                // content receives the b0.z_2.a scope, the composer and 6. The r(true) right after
                // it pairs with the content box's c0().
                content.a(scope, composer, 6)
                composer.r(true)
                // The footer box is opened only after the content box closes, so both boxes sit
                // side by side inside the column.
                val footerModifier = androidx.compose.foundation.layout.a_2.i(scope.a(modifier, j1.b_2.p), r1_2.a)
                val footerPolicy = b0.q_2.e(j1.b_2.b, false)
                val footerKey = composer.P
                val footerLocals = composer.n()
                val footerMaterialized = j1.a_2.c(footerModifier, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(footerPolicy, composer, setPolicy)
                x0.d_2.W(footerLocals, composer, setLocals)
                if (composer.O || composer.O() != footerKey) {
                    qc.d_2.v(footerKey, composer, footerKey, setKeyHash)
                }
                x0.d_2.W(footerMaterialized, composer, setModifier)
                val styleToken = w0.e_2.a
                // label and trailing are bundled through t0.h_2 with 3, and f1.b_2.d wraps that
                // bundle under a constant key. Neither lambda is invoked directly in this branch.
                n1.a_2.g(
                    t0.v0_2.d(26, composer),
                    w9_2.a(10, composer),
                    f1.b_2.d(642347978, t0.h_2(label, trailing, 3), composer),
                    composer,
                    384
                )
                // The first r(true) pairs with the footer box and the second with the column, so
                // the three c0() calls match three r(true) calls.
                composer.r(true)
                composer.r(true)
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                // arg0 must be a Modifier and arg1 a ScrollState. Both are consumed into the
                // column's modifier before the column node is opened.
                val modifier = n1.m_2.p0(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.l(arg0 as Modifier, 0.0f, l4_2.d, 1)
                    ),
                    arg1 as ScrollState
                )
                val content = arg2 as f1.a_2
                val columnPolicy = b0.w_2.a(b0.j.c, j1.b_2.n, composer, 0)
                val columnKey = composer.P
                val columnLocals = composer.n()
                val columnModifier = j1.a_2.c(modifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(columnPolicy, composer, i2.j.f)
                x0.d_2.W(columnLocals, composer, i2.j.e)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != columnKey) {
                    qc.d_2.v(columnKey, composer, columnKey, setKeyHash)
                }
                x0.d_2.W(columnModifier, composer, i2.j.d)
                // content is called with b0.z_2.a, the same scope object selector 11 uses, and the
                // single c0() is then matched by r(true).
                content.a(b0.z_2.a, composer, 6)
                composer.r(true)
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                // arg2 is cast before arg1, so the call receives owner, handler, action in that
                // order, reversing the swap the secondary constructor made when storing them.
                n0.e0_2.b(
                    arg0 as LifecycleOwner,
                    arg2 as (Any?) -> Unit,
                    arg1 as () -> Unit,
                    composer,
                    x0.d_2.a0(1)
                )
                return Unit
            }

            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                val container = androidx.compose.ui.layout.a_2.c(Modifier.Companion, "Container")
                // This is a bound reference to MutableState.value, so the state is read each time
                // valueReader is called, not once at this point.
                val valueReader: () -> Any? = (arg0 as MutableState<Any?>)::value
                val paddings = arg1 as PaddingValues
                val containerSize = d6_2.a_3
                val drawModifier = androidx.compose.ui.draw.a_2.c(container, j0.e_2(23, valueReader, paddings))
                val content = arg2 as (Composer, Int) -> Unit
                // The box policy passes true as its second argument, while both boxes in selector
                // 11 pass false.
                val boxPolicy = b0.q_2.e(j1.b_2.b, true)
                val boxKey = composer.P
                val boxLocals = composer.n()
                val boxModifier = j1.a_2.c(drawModifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(boxPolicy, composer, i2.j.f)
                x0.d_2.W(boxLocals, composer, i2.j.e)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != boxKey) {
                    qc.d_2.v(boxKey, composer, boxKey, setKeyHash)
                }
                x0.d_2.W(boxModifier, composer, i2.j.d)
                // content receives 0 as its flag word. The single c0() is matched by the r(true)
                // after it.
                content.invoke(composer, 0)
                composer.r(true)
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                // This forwards directly with no early-return check. Selector 16 calls the same
                // x.l_2.a but wraps arg2 first.
                x.l_2.a(arg0 as ContextMenuColors, arg1 as Modifier, arg2 as f1.a_2, composer, x0.d_2.a0(385))
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                // arg0 is cast once and used twice: as the first argument, and inside a3.b_2
                // together with arg2 and 18. f1.b_2.d wraps that result under a constant key
                // before x.l_2.a receives it with 384.
                val visibilityScope = arg0 as ContextMenuColors
                x.l_2.a(
                    visibilityScope,
                    arg1 as Modifier,
                    f1.b_2.d(1156688164, a3.b_2(18, arg2 as j0.e_2, visibilityScope), composer),
                    composer,
                    384
                )
                return Unit
            }

            17 -> {
                val composer = p1 as Composer
                // This branch has no p2 check, so the event, owner and callback are forwarded
                // every time it runs.
                ComposeEffects.LifecycleRefreshEffect(
                    arg0 as Lifecycle.Event,
                    arg1 as LifecycleOwner,
                    arg2 as RefreshCallback,
                    composer,
                    x0.d_2.a0(7)
                )
                return Unit
            }

            18 -> {
                // Only a numeric p1 is used; p2 is ignored and no Composer is involved. previous
                // holds the position already accounted for, and only the consumed amount is added
                // back to it, so any part of a delta that is not consumed is counted again in the
                // next call. Example: previous 10 and position 25 give delta 15. If 12 is
                // consumed, previous becomes 22, and a following call with position 30 yields
                // delta 8.
                val position = (p1 as Number).toFloat()
                val previous = arg0 as kotlin.jvm.internal.Ref.FloatRef
                val delta = position - previous.a
                val scrollingLogic = arg1 as y.l1_2
                val scrollScope = arg2 as j1_2
                // delta passes through scrollingLogic.c and then .g. The result goes into y.l1_2.a
                // together with scrollScope.a and its h field, and the returned value passes
                // through f and c to give consumed.
                val offset = scrollingLogic.g(scrollingLogic.c(delta))
                val logic = scrollScope.a
                val consumed = scrollingLogic.c(scrollingLogic.f(y.l1_2.a(logic, logic.h, offset, 1)))
                previous.a += consumed
                return Unit
            }

            19 -> {
                val composer = p1 as Composer
                // This branch uses the 0xb mask, as selectors 3 to 6 do, so 2 and 6 qualify and 3
                // and 10 do not.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                // PreferenceInitAction is built from the preferences, the context, the int state
                // and 1, and is passed first. SecurityComposables.buttonContent is passed as the
                // content, with the remaining positions set to nulls, false and constant flags.
                n4_2.j(
                    PreferenceInitAction(arg0 as SharedPreferences, arg1 as Context, arg2 as MutableIntState, 1),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    SecurityComposables.buttonContent,
                    composer,
                    805306368,
                    510
                )
                return Unit
            }

            20 -> {
                val composer = p1 as Composer
                // This branch and each one after it forward their three fields with x0.d_2.a0(1)
                // and have no early-return check.
                ComposeEffects.RouteContent(
                    arg0 as String,
                    arg1 as NavigationRoutes,
                    arg2 as NavigationLambda,
                    composer,
                    x0.d_2.a0(1)
                )
                return Unit
            }

            21 -> {
                val composer = p1 as Composer
                // arg1 and arg2 are both SecurityNavigationAction, so storing them in the wrong
                // order still passes the casts but swaps which action SecuritySettings receives.
                Helpers.SecuritySettings(
                    arg0 as SecurityUiState,
                    arg1 as SecurityNavigationAction,
                    arg2 as SecurityNavigationAction,
                    composer,
                    x0.d_2.a0(1)
                )
                return Unit
            }

            22 -> {
                val composer = p1 as Composer
                // The two actions share the type SignInNavigationAction, so the same ordering risk
                // applies as in selector 21.
                DeviceUtils.SignInContent(
                    arg0 as String,
                    arg1 as SignInNavigationAction,
                    arg2 as SignInNavigationAction,
                    composer,
                    x0.d_2.a0(1)
                )
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                // Catch-all: any selector not matched above, such as 23 or -1, ends here, so a
                // wrong selector shows up as a cast failure on these types rather than as an
                // unmatched case.
                AuthHelpers.AuthContent(
                    arg0 as String,
                    arg1 as SignInNavigationAction,
                    arg2 as SecurityNavigationAction,
                    composer,
                    x0.d_2.a0(1)
                )
                return Unit
            }
        }
    }
}
