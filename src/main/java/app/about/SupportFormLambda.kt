/*
 * Packs several Compose bodies into one two-argument function. invoke takes a Composer and an
 * integer change mask, switches on caseIndex, and casts the seven untyped slots back to the types
 * that branch expects. Each secondary constructor fixes where its arguments land, so a
 * constructor's slot order and the casts in its branch must be changed together. Branch 0 draws
 * the support form and writes the MutableState objects it was given through StateSetter callbacks.
 * Branch 1 forwards date-picker arguments, branch 2 lays out a sheet column, and any other index
 * lays out a scrolling screen column with a footer.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.about

import androidx.compose.ui.Modifier as FillElement
import app.actions.ScreenActions
import app.checkout.ColorPalette
import app.checkout.StateSetter
import app.content.ContentState
import app.device.ui.ComposeScreenLambda
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import app.device.ui.ScreenSlotLambda
import app.layout.ScreenLayout
import app.ui.j2_2
import app.ui.k2
import com.garvabex.app.R
import help.HelpConfigResponse
import handlers.v2_2
import kotlin.jvm.internal.Lambda
import t0.d6_2
import t0.q9_2
import t0.t3_2
import t0.w9_2
import p2.p_2
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import kotlinx.coroutines.CoroutineScope

/** Several composable bodies in one class; [caseIndex] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class SupportFormLambda private constructor(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Stores caseIndex 1 and puts value through colors into slots first to seventh in the same
     * order that branch 1 casts them back. Each slot must hold the listed type, or that cast
     * throws.
     */
    constructor(
        value: Long?,
        onValueChange: Function1<*, *>,
        model: CalendarModel,
        range: IntRange,
        formatter: DatePickerFormatter,
        options: SelectableDates,
        colors: DatePickerColors,
        flags: Int
    ) : this(1, value, onValueChange, model, range, formatter, options, colors)

    /**
     * The arguments go into the slots unchanged, and only caseIndex moves from last position to
     * first. Any index other than 0, 1 or 2 reaches the default branch.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Function<*>?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Function<*>?,
        caseIndex: Int
    ) : this(caseIndex, first, second, third, fourth, fifth, sixth, seventh)

    /**
     * Uses caseIndex 0 and reorders the arguments: first holds emailState, second expandedState,
     * third submittingState, fourth topicState, fifth urgentState, sixth topicLabel and seventh
     * helpConfig, matching the casts in branch 0.
     */
    constructor(
        emailState: MutableState<Any?>,
        expandedState: MutableState<Any?>,
        topicLabel: String,
        submittingState: MutableState<Any?>,
        helpConfig: HelpConfigResponse,
        topicState: MutableState<Any?>,
        urgentState: MutableState<Any?>
    ) : this(0, emailState, expandedState, submittingState, topicState, urgentState, topicLabel, helpConfig)

    /**
     * Each branch casts p1 to Composer and p2 to Number, so a call with other argument types
     * throws ClassCastException. Each branch ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Read once and shared by branches 0 and 2. When composer.O() returns this same object,
        // the branch builds a new callback and passes it to composer.i0 instead of reusing the
        // returned value.
        val empty = x0.l_2.b
        // handleAlignment places the drag handle in branch 2 and the inner column in the default
        // branch, while columnAlignment feeds the column policies of branch 2 and of the default
        // branch's outer column.
        val handleAlignment = j1.b_2.o
        val columnAlignment = j1.b_2.n
        return when (caseIndex) {
            0 -> {
                // Support request form: topic menu, email field, urgency checkbox and reply notice.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val submittingState = third as MutableState<Any?>
                val expandedState = second as MutableState<Any?>
                val emailState = first as MutableState<Any?>
                // With changed = 2 or 6, changed and 0xb gives 2, so when composer.F() is true the
                // branch calls composer.S() and returns before drawing anything. With changed = 3
                // the result is 3, and the whole form is emitted.
                if ((changed and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                val expanded = expandedState.value as Boolean
                // Each composer.Z call with a fixed key in this branch is closed by
                // composer.r(false) right after its callback lookup, so keep each pair together
                // when adding steps.
                composer.Z(1620352761)
                var onExpandedChange = composer.O()
                // Unlike the email and urgency callbacks, no composer.g(expandedState) check is
                // made here, so a new StateSetter 24 is built only when composer.O() returns
                // empty.
                if (onExpandedChange === empty) {
                    onExpandedChange = StateSetter(24, expandedState)
                    composer.i0(onExpandedChange)
                }
                composer.r(false)
                val topicLabel = sixth as String?
                val helpConfig = seventh as HelpConfigResponse?
                val topicState = fourth as MutableState<Any?>
                // The menu body is built by f1.b_2.b under key -739292072 from NavigationRoutes
                // case 4. topicLabel, helpConfig and the submitting, expanded and topic states
                // reach it only through that object.
                t3_2.a(
                    expanded,
                    onExpandedChange as Function1<Any?, Unit>,
                    null,
                    f1.b_2.b(
                        -739292072,
                        NavigationRoutes(4, topicLabel, helpConfig, submittingState, expandedState, topicState),
                        composer
                    ),
                    composer,
                    3120
                )
                val companion = Modifier.Companion
                val spacing = 8f
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(companion, spacing), composer)
                val email = emailState.value as String
                val fieldModifier = androidx.compose.foundation.layout.d_2.e(companion, 1.0f)
                // The email field's enabled flag is the negation of a2.g_2.U(submittingState),
                // while the urgency checkbox below negates submittingState.value directly.
                val fieldEnabled = !a2.g_2.U(submittingState)
                composer.Z(1620354291)
                val emailChanged = composer.g(emailState)
                var onEmailChange = composer.O()
                // Rebuilt when composer.g reports a change for emailState or when composer.O()
                // returns empty. The new StateSetter 25 is bound to whichever emailState is passed
                // in now.
                if (emailChanged || onEmailChange === empty) {
                    onEmailChange = StateSetter(25, emailState)
                    composer.i0(onEmailChange)
                }
                composer.r(false)
                // Arguments are positional: the email text, its setter, fieldModifier and
                // fieldEnabled come first, and OrderKeys.emailFieldPreviewLambda is seventh.
                // Inserting or removing one shifts every later argument.
                d6_2.a(
                    email, onEmailChange as Function1<Any?, Unit>, fieldModifier, fieldEnabled, false, null,
                    OrderKeys.emailFieldPreviewLambda, null, null, null, false, null, null, null, false, 0,
                    5, null, null, composer, 1573248, 805306368, 0, 7864240
                )
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(companion, spacing), composer)
                val rowModifier = androidx.compose.foundation.layout.d_2.e(companion, 1.0f)
                val rowArrangement = b0.j.g
                val urgentState = fifth as MutableState<Any?>
                val rowPolicy: MeasurePolicy = b0.s1_2.a(rowArrangement, j1.b_2.l, composer, 54)
                val keyHash = composer.P
                val localMap: CompositionLocalMap = composer.n()
                val materialized = j1.a_2.c(rowModifier, composer)
                val nodeFactory = i2.j.b
                // Opens the row. composer.c0 is followed by m with nodeFactory when composer.O is
                // true, or by l0 otherwise. The policy, local map and materialized modifier then
                // go to x0.d_2.W with their setters, and composer.r(true) after the checkbox
                // closes the row.
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(rowPolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setKeyHash = i2.j.g
                // The key hash is written only when composer.O is true or composer.O() differs
                // from keyHash. Otherwise the qc.d_2.v call is skipped.
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                val typographyLocal: ProvidableCompositionLocal<*> = w9_2.a
                q9_2.b(
                    "\u0421\u0440\u043e\u0447\u043d\u044b\u0439 \u0432\u043e\u043f\u0440\u043e\u0441", null, 0L,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.l(typographyLocal) as Typography).k, composer, 6, 0, 65534
                )
                val urgent = urgentState.value as Boolean
                composer.Z(-1189551898)
                val urgentChanged = composer.g(urgentState)
                var onUrgentChange = composer.O()
                // Follows the same rebuild rule as the email setter: StateSetter 26 is replaced
                // when composer.g reports a change for urgentState or composer.O() returns empty.
                if (urgentChanged || onUrgentChange === empty) {
                    onUrgentChange = StateSetter(26, urgentState)
                    composer.i0(onUrgentChange)
                }
                composer.r(false)
                // The checkbox is disabled while submittingState.value is true. That value is cast
                // to Boolean, so any other type throws.
                androidx.compose.material3.a_2.a(
                    urgent, onUrgentChange as Function1<Any?, Unit>, null, !(submittingState.value as Boolean), null, composer, 0,
                    108
                )
                // Pairs with composer.c0 for the row, so the notice below is placed after the row
                // rather than inside it.
                composer.r(true)
                val noticeStyle = (composer.l(typographyLocal) as Typography).l
                val noticeColor = ColorPalette.secondaryTextColor
                q9_2.b(
                    "\u041c\u044b \u043e\u0442\u0432\u0435\u0442\u0438\u043c \u043d\u0430 \u0443\u043a\u0430\u0437\u0430\u043d\u043d\u044b\u0439 email. \u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u0435 \u043d\u043e\u043c\u0435\u0440 \u0437\u0430\u044f\u0432\u043a\u0438 \u0438\u0437 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u044f.",
                    androidx.compose.foundation.layout.a_2.n(companion, 0.0f, 4f, 0.0f, 0.0f, 13), noticeColor, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, noticeStyle, composer, 54, 0, 65528
                )
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Unlike the other branches, this one has no skip test. The slots go to t0.k1_2.a
                // in the order the date-picker constructor stored them, with value first and
                // colors last.
                t0.k1_2.a(
                    first as Long?, second as Function1<Long?, Unit>, third as CalendarModel, fourth as IntRange,
                    fifth as DatePickerFormatter, sixth as SelectableDates, seventh as DatePickerColors, composer, x0.d_2.a0(1)
                )
                Unit
            }
            2 -> {
                // Bottom sheet column with an optional drag handle above the content.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val animatable = second as Animatable<*, *>
                val zero: Int = 0
                // This branch masks with 3 instead of 0xb. changed = 2 or 6 gives 2 and allows the
                // early return when composer.F() is true, while changed = 1 gives 1 and the body
                // runs.
                if ((changed and 3) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                val companion = Modifier.Companion
                val fullWidth = androidx.compose.foundation.layout.d_2.e(companion, 1.0f)
                // The first slot is a composable function that returns WindowInsets. It is invoked
                // with the composer and 0 before any node is opened, and the insets are joined
                // onto the full-width modifier through j2_2 case 1.
                val insets = (first as Function2<Any?, Any?, Any?>).invoke(composer, zero) as WindowInsets
                val insetsKey = k2.a
                val insetsModifier = j1.a_2.a(fullWidth, j2_2(1, insets))
                val animatableChanged = composer.i(animatable)
                var graphicsBlock = composer.O()
                // Rebuilt when composer.i reports a change for the animatable or when composer.O()
                // returns empty. v2_2 case 16 captures the animatable and is applied to the sheet
                // modifier through androidx.compose.ui.graphics.a_2.a.
                if (animatableChanged || graphicsBlock === empty) {
                    graphicsBlock = v2_2(16, animatable)
                    composer.i0(graphicsBlock)
                }
                val sheetModifier = androidx.compose.ui.graphics.a_2.a(insetsModifier, graphicsBlock as Function1<Any?, Unit>)
                val dragHandle = third as Function2<Any?, Any?, Any?>?
                val sheetState = fourth as SheetState
                val onDismiss = fifth as Function0<Any?>
                val scope = sixth as CoroutineScope
                val content = seventh as f1.a_2
                val columnArrangement = b0.j.c
                val columnPolicy = b0.w_2.a(columnArrangement, columnAlignment, composer, 0)
                val keyHash = composer.P
                val localMap: CompositionLocalMap = composer.n()
                val materialized = j1.a_2.c(sheetModifier, composer)
                val nodeFactory = i2.j.b
                // Opens the sheet column with the same c0, m-or-l0 and x0.d_2.W sequence as the
                // row in branch 0. Its matching composer.r(true) comes only after content.a runs.
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                val setLocalMap = i2.j.e
                x0.d_2.W(localMap, composer, setLocalMap)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(materialized, composer, setModifier)
                // composer.Y with this key pairs with composer.r(false) after the if block, so the
                // pair holds whether or not a drag handle is given.
                composer.Y(-1636564008)
                val columnScope = b0.z_2.a
                if (dragHandle != null) {
                    // The three descriptions come from string resources and are passed, together
                    // with sheetState, onDismiss and scope, into the semantics block.
                    val collapseDescription = n1.e_2.u(R.string.m3c_bottom_sheet_collapse_description, composer)
                    val dismissDescription = n1.e_2.u(R.string.m3c_bottom_sheet_dismiss_description, composer)
                    val expandDescription = n1.e_2.u(R.string.m3c_bottom_sheet_expand_description, composer)
                    val handleModifier = columnScope.a(companion, handleAlignment)
                    // Uses the non-short-circuit or, so all six composer.g and composer.i checks
                    // run every time, even after one reports true. Rewriting this with || would
                    // change how many calls the composer receives.
                    val handleChanged = composer.g(sheetState) or composer.g(dismissDescription) or composer.g(onDismiss) or
                        composer.g(expandDescription) or composer.i(scope) or composer.g(collapseDescription)
                    var semanticsBlock = composer.O()
                    if (handleChanged || semanticsBlock === empty) {
                        // b0.s_2 case 2 is rebuilt when any of the six checks reports true or
                        // composer.O() returns empty. It is then attached to the handle modifier
                        // through p_2.b.
                        semanticsBlock = b0.s_2(sheetState, dismissDescription, expandDescription, collapseDescription, onDismiss, scope, 2)
                        composer.i0(semanticsBlock)
                    }
                    val semanticsModifier = p_2.b(handleModifier, true, semanticsBlock as Function1<Any?, Unit>)
                    val boxPolicy = b0.q_2.e(j1.b_2.b, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap: CompositionLocalMap = composer.n()
                    val boxMaterialized = j1.a_2.c(semanticsModifier, composer)
                    // The nested box for the handle reuses nodeFactory and the column's setters.
                    // dragHandle is invoked inside it with 0, and composer.r(true) closes the box
                    // before the if block ends.
                    composer.c0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    x0.d_2.W(boxPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(boxLocalMap, composer, setLocalMap)
                    if (composer.O || composer.O() != boxKeyHash) {
                        qc.d_2.v(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    x0.d_2.W(boxMaterialized, composer, setModifier)
                    dragHandle.invoke(composer, zero)
                    composer.r(true)
                }
                composer.r(false)
                // The content runs after the optional handle with columnScope and 6, so it sits
                // below the handle in the same column. The composer.r(true) that follows closes
                // that column.
                content.a(columnScope, composer, 6)
                composer.r(true)
                Unit
            }
            else -> {
                // Full-size screen column with a scrollable, padded content column.
                val composer = p1 as Composer
                // Uses the same 0xb skip test as branch 0: changed = 2 lets the branch return
                // early when composer.F() is true.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return Unit
                    }
                }
                val companion = Modifier.Companion
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                companion.g(fillMaxSize)
                // The slots are unpacked in the order the general constructor stored them: scroll
                // state, content state, navigation, two State values, actions and screen.
                val scrollState = first as ScrollState
                val contentState = second as ContentState
                val navigation = third as NavigationLambda
                val firstState = fourth as State<Any?>
                val secondState = fifth as State<Any?>
                val actions = sixth as ScreenActions
                val screen = seventh as ComposeScreenLambda
                val columnArrangement = b0.j.c
                val outerPolicy = b0.w_2.a(columnArrangement, columnAlignment, composer, 0)
                val keyHash = composer.P
                val localMap: CompositionLocalMap = composer.n()
                val outerMaterialized = j1.a_2.c(fillMaxSize, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(outerPolicy, composer, setMeasurePolicy)
                val setLocalMap = i2.j.e
                x0.d_2.W(localMap, composer, setLocalMap)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(outerMaterialized, composer, setModifier)
                // The inner column's modifier chains b0.z_2.b, full width, and n1.m_2.p0 with
                // scrollState. Only this column receives the scroll state, and the footer is
                // placed outside it.
                val innerModifier = n1.m_2.p0(
                    androidx.compose.foundation.layout.d_2.e(b0.z_2.b(companion), 1.0f),
                    scrollState
                )
                val innerPolicy = b0.w_2.a(columnArrangement, handleAlignment, composer, 48)
                val innerKeyHash = composer.P
                val innerLocalMap: CompositionLocalMap = composer.n()
                val innerMaterialized = j1.a_2.c(innerModifier, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(innerPolicy, composer, setMeasurePolicy)
                x0.d_2.W(innerLocalMap, composer, setLocalMap)
                if (composer.O || composer.O() != innerKeyHash) {
                    qc.d_2.v(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                x0.d_2.W(innerMaterialized, composer, setModifier)
                val sectionSpacing = 24f
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(companion, sectionSpacing), composer)
                // The body comes from ScreenSlotLambda case 7, wrapped by f1.b_2.b under key
                // -1349968871. It sits between two 24f spacers and receives the content state,
                // navigation, both State values, actions and screen only through this object.
                ScreenLayout.Content(
                    null,
                    f1.b_2.b(
                        -1349968871,
                        ScreenSlotLambda(contentState, navigation, firstState, secondState, actions, screen, 7),
                        composer
                    ),
                    composer,
                    48
                )
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(companion, sectionSpacing), composer)
                // Closes the inner column, so the footer that follows is a child of the outer
                // column. The second composer.r(true) then closes the outer column.
                composer.r(true)
                ScreenLayout.Footer(null, composer, 0)
                composer.r(true)
                Unit
            }
        }
    }
}
