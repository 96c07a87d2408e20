// LayoutWeightElement and FillElement are internal to Compose foundation; they are used directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.ui

import android.content.Context

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Typography
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.OtaManifestDto

import java.io.IOException
import java.io.Serializable
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

/** Two-argument lambda shared by several screens; [kind] selects which body runs. */
class ScreenContentLambda3 : kotlin.jvm.internal.Lambda<Any?>, yf.e_2 {
    /**
     * Chooses which branch of invoke runs. Values 0 to 28 each have their own branch, and any
     * other value, negatives included, falls into the final else branch. It is set once in a
     * constructor and never changes.
     */
    @JvmField
    val kind: Int
    /**
     * The four slots hold whatever the chosen kind needs, and their types differ from kind to
     * kind. Each branch casts the slots it uses. A slot of the wrong type for its kind is not
     * caught when the object is built; it only fails with ClassCastException when invoke reaches
     * that cast. Slots cast to nullable types, such as firstArg in kind 6, may hold null. All
     * other slots must be non-null.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    val thirdArg: Any?
    @JvmField
    val fourthArg: Any?

    constructor(flags: Int, kind: Int, firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?) : super(2) {
        // Each parameter goes to the field with the same name, so a value lands in a slot by name,
        // not by its position in the list. All constructors follow this rule, and each one lists
        // the parameters in a different order.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * The parameters are rotated here: kind comes first and firstArg comes last. A caller must
     * pass the state meant for firstArg in the final position.
     */
    constructor(kind: Int, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, firstArg: MutableState<Any?>?) : super(2) {
        this.kind = kind
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.firstArg = firstArg
    }

    /**
     * The slots are in their natural order and kind comes last. Besides the constructors that fix
     * kind themselves, this one and the others that take kind last suit any branch.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Here firstArg is the third parameter and fourthArg is typed Serializable. Assignment still
     * goes by name, so each value ends up in the slot its name gives.
     */
    constructor(secondArg: Any?, thirdArg: Any?, firstArg: MutableState<Any?>?, fourthArg: Serializable?, kind: Int) : super(2) {
        this.kind = kind
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
        this.fourthArg = fourthArg
    }

    /**
     * The two MutableState parameters come last and fill firstArg and secondArg. thirdArg and
     * fourthArg come first.
     */
    constructor(thirdArg: Any?, fourthArg: Any?, firstArg: MutableState<Any?>?, secondArg: MutableState<Any?>?, kind: Int) : super(2) {
        this.kind = kind
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * fourthArg comes first, followed by three MutableState slots in order.
     */
    constructor(fourthArg: Any?, firstArg: MutableState<Any?>?, secondArg: MutableState<Any?>?, thirdArg: MutableState<Any?>?, kind: Int) : super(2) {
        this.kind = kind
        this.fourthArg = fourthArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Fixes kind to 20, so invoke always routes to renderInputSection. onSubmit is stored in
     * fourthArg, where that method casts it back to a Lambda and then to yf.f_2 when it builds the
     * click action.
     */
    constructor(firstArg: MutableState<Any?>?, secondArg: MutableState<Any?>?, thirdArg: MutableState<Any?>?, onSubmit: yf.f_2?) : super(2) {
        this.kind = 20
        this.firstArg = firstArg
        this.fourthArg = onSubmit
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Fixes kind to 16, which means renderEffectBlock. callback goes to thirdArg and counterState
     * to fourthArg, matching the casts made there. The two plain states fill firstArg and
     * secondArg.
     */
    constructor(callback: yf.e_2?, counterState: MutableIntState?, firstArg: MutableState<Any?>?, secondArg: MutableState<Any?>?) : super(2) {
        this.kind = 16
        this.thirdArg = callback
        this.fourthArg = counterState
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Kind 15 draws LocationMap. The location list comes from thirdArg and the base coordinates
     * from the BaseLocation in fourthArg. The open and pick handlers are stored through the
     * composer and are built only when the stored value is the empty marker. After that, every
     * later pass reuses the first handlers, together with the state objects they captured at that
     * time.
     */
    private fun renderMapSection(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        val selectedState = firstArg as MutableState<Any?>
        // Skip rule shared by most composable kinds: mask the changed bits with 0xb. If the result
        // equals 2 and F() returns true, only S() runs and nothing is drawn. For example, changed
        // = 6 gives 6 and 11 = 2, so the block may be skipped. changed = 0 or changed = 3 never
        // matches, so the content is always drawn.
        if ((changed and 0xb) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val locations = thirdArg as List<*>
            val base = fourthArg as components.BaseLocation
            val latitude = base.latitude
            val longitude = base.longitude
            val impl = composer as Composer
            // Each remembered lambda is read between a Z call with a fixed key and a matching
            // r(false). Keep these pairs together and balanced when moving code.
            impl.Z(2009955521)
            var onOpen = impl.O()
            val empty = x0.l_2.b
            // The comparison with the empty marker is the only test, so the lambda is built once.
            // A later change to selectedState's identity would not reach this handler.
            if (onOpen == empty) {
                onOpen = components.ComponentLambda(17, selectedState)
                impl.i0(onOpen)
            }
            val onOpenAction = onOpen as yf.a_2
            impl.r(false)
            impl.Z(2009955580)
            val pickedState = secondArg as MutableState<Any?>
            var onPick = impl.O()
            if (onPick == empty) {
                // The pick handler captures both pickedState and selectedState, with ValueLambda
                // variant 14.
                onPick = ValueLambda(pickedState, selectedState, 14)
                impl.i0(onPick)
            }
            val onPickAction = onPick as yf.c_2
            impl.r(false)
            // Latitude and longitude are unpacked from the base and passed as separate arguments,
            // next to the two remembered handlers.
            components.Components.LocationMap(locations, latitude, longitude, onOpenAction, onPickAction, impl, 27656)
        }
        return Unit.a
    }

    /**
     * Kind 16 shows a button whose click action is rebuilt whenever the callback or either state
     * in the check reports a change. Otherwise the stored action is reused. The label comes from
     * SaveSingletons.
     */
    private fun renderEffectBlock(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        val firstState = firstArg as MutableState<Any?>
        val counterState = fourthArg as MutableIntState
        val callback = thirdArg as kotlin.jvm.internal.Lambda<*>
        if ((changed and 0xb) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val impl = composer as Composer
            impl.Z(275044557)
            // The checks are joined with the non-short-circuit or, so all three composer calls run
            // on every pass, even after an earlier one has returned true. Switching to || would
            // skip the later calls whenever an earlier one is true.
            val invalid = impl.i(callback) or impl.g(counterState) or impl.g(firstState)
            val secondState = secondArg as MutableState<Any?>
            var onClick = impl.O()
            // A new ActionLambda is built either when an input changed or when nothing has been
            // stored yet. In both cases it is written back with i0, so the next pass reads it.
            if (invalid || onClick == x0.l_2.b) {
                // callback must be a yf.e_2 at this point. Construction through the kind-16
                // constructor guarantees this, because it takes callback typed as yf.e_2.
                onClick = ActionLambda(callback as yf.e_2, counterState, firstState, secondState)
                impl.i0(onClick)
            }
            val action = onClick as yf.a_2
            impl.r(false)
            t0.n4_2.l(action, null, false, null, null, null, components.SaveSingletons.label, impl, 805306368, 510)
        }
        return Unit.a
    }

    /**
     * Kind 17 has the same shape as kind 16. The difference is that the action wraps a
     * SettingsModel from thirdArg, using ActionLambda variant 19, and the button label comes from
     * ApplySingletons.
     */
    private fun renderLoadingBlock(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        val firstState = firstArg as MutableState<Any?>
        val counterState = fourthArg as MutableIntState
        val settingsModel = thirdArg as settings.SettingsModel
        if ((changed and 0xb) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val impl = composer as Composer
            impl.Z(-582847512)
            // As in kind 16, the non-short-circuit or makes every check run, so the model and both
            // states are examined on each pass.
            val invalid = impl.i(settingsModel) or impl.g(counterState) or impl.g(firstState)
            val secondState = secondArg as MutableState<Any?>
            var onClick = impl.O()
            if (invalid || onClick == x0.l_2.b) {
                val created = ActionLambda(settingsModel, counterState, firstState, secondState, 19)
                impl.i0(created)
                onClick = created
            }
            val action = onClick as yf.a_2
            impl.r(false)
            t0.n4_2.l(action, null, false, null, null, null, components.ApplySingletons.label, impl, 805306368, 510)
        }
        return Unit.a
    }

    /**
     * Kind 19 draws one full-width clickable row with a fixed label followed by the version string
     * from fourthArg. The click handler is a ContextLambda over the Context in secondArg, the
     * String in thirdArg and the state in firstArg.
     */
    private fun renderAppVersion(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        if (((arg2 as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            // Fraction 1.0 makes the row take the full available width.
            val fullWidth = androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f)
            // The ContextLambda is built anew on every pass rather than stored through the
            // composer, and the clickable modifier wraps it. The outer call adds padding on top of
            // the clickable area.
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.a_2.f(
                    null,
                    components.ContextLambda(secondArg as Context, thirdArg as String, firstArg as MutableState<Any?>, 11),
                    fullWidth, false, 7
                ),
                0.0f, 4f, 1
            )
            val arrangement = b0.j.g
            val version = fourthArg as String
            // The row policy combines arrangement b0.j.g with the vertical alignment that invoke
            // calls verticalCenter.
            val rowPolicy = b0.s1_2.a(arrangement, j1.b_2.l, composer, 54)
            val impl = composer as Composer
            // Layout node steps, used the same way throughout this class. First the key P and the
            // locals are read, and the modifier is materialized against the composer. Then c0 is
            // called. Next comes m(nodeFactory) when O is true, or l0() when it is not. After that
            // the measure policy, the locals, the composite key and the modifier are set, in that
            // order. Each c0 is later paired with an r(true).
            val rowKey = impl.P
            val rowLocals = impl.n()
            val materialized = j1.a_2.c(rowModifier, composer)
            val nodeFactory = i2.j.b
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(rowPolicy, composer, i2.j.f)
            x0.d_2.W(rowLocals, composer, i2.j.e)
            val setCompositeKey = i2.j.g
            // The composite key is written only when O is true or when the value read back differs
            // from rowKey. For any other node, the key is left as it is.
            if (impl.O || impl.O() != rowKey) {
                qc.d_2.v(rowKey, impl, rowKey, setCompositeKey)
            }
            x0.d_2.W(materialized, composer, i2.j.d)
            val typographyLocal = t0.w9_2.a
            // The fixed label uses typography style k, read through the typography local. The same
            // style object is read again for the version text below.
            t0.q9_2.b("\u0412\u0435\u0440\u0441\u0438\u044f \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f",
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (impl.l(typographyLocal) as Typography).k,
                composer, 6, 0, 65534)
            val bodyStyle = (impl.l(typographyLocal) as Typography).k
            // The version is drawn in the muted palette color. The label relies on the default
            // color.
            t0.q9_2.b(version, null, components.Palette.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle,
                composer, 6, 0, 65530)
            // Pairs with the c0 above and ends the row node. Nothing may be emitted into the row
            // after this call.
            impl.r(true)
        }
        return Unit.a
    }

    /**
     * Kind 20 shows a submit button. Its action gathers the text in firstArg and the two other
     * states and hands them to the yf.f_2 callback. The button is enabled only when the text,
     * passed through gg.i_2.c1, is non-empty.
     */
    private fun renderInputSection(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        val thirdState = thirdArg as MutableState<Any?>
        val secondState = secondArg as MutableState<Any?>
        val callback = fourthArg as kotlin.jvm.internal.Lambda<*>
        val textState = firstArg as MutableState<Any?>
        if ((changed and 0xb) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val impl = composer as Composer
            impl.Z(-828166019)
            // The action is rebuilt when any of the four inputs reports a change. The
            // non-short-circuit or makes all four checks run on every pass.
            val invalid = impl.g(textState) or impl.i(callback) or impl.g(secondState) or impl.g(thirdState)
            var onClick = impl.O()
            if (invalid || onClick == x0.l_2.b) {
                // The callback is cast to yf.f_2 here. The kind-20 constructor receives it with
                // exactly that type.
                onClick = ActionLambda(textState, secondState, thirdState, callback as yf.f_2)
                impl.i0(onClick)
            }
            val action = onClick as yf.a_2
            impl.r(false)
            // textState must hold a non-null String. A null value fails the cast and throws before
            // the button is built. The button content is built through f1.b_2.b from
            // DialogLambda(3, 21).
            t0.n4_2.l(action, null, gg.i_2.c1(textState.value as String).toString().length > 0, null, null, null,
                f1.b_2.b(-1462343389, dialogs.DialogLambda(3, 21), impl), impl, 805306368, 506)
        }
        return Unit.a
    }

    /**
     * Kind 22 lays out a full-size column. It holds a top bar with onBack, then a scrollable inner
     * column with 20 spacing. The inner column contains a warning card, an optional error line, a
     * confirm button and a cancel button. The error, confirm and loading states are only read
     * here. The confirm action receives confirmState, and the cancel button uses the same onBack
     * as the top bar.
     */
    private fun renderDeleteAccount(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        if (((arg2 as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val modifierCompanion = Modifier.Companion
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            modifierCompanion.g(fillMaxSize)
            val onBack = fourthArg as yf.a_2
            // The error state is typed as read-only State, because this block never writes it.
            val errorState: State<Any?> = firstArg as MutableState<Any?>
            val confirmState = secondArg as MutableState<Any?>
            val loadingState = thirdArg as MutableState<Any?>
            val columnArrangement = b0.j.c
            val horizontalStart = j1.b_2.n
            // The outer column uses arrangement b0.j.c and the start horizontal alignment. The
            // fill-max-size element is materialized as its modifier.
            val columnPolicy = b0.w_2.a(columnArrangement, horizontalStart, composer, 0)
            val impl = composer as Composer
            val columnKey = impl.P
            val columnLocals = impl.n()
            val columnModifier = j1.a_2.c(fillMaxSize, composer)
            val nodeFactory = i2.j.b
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            val setMeasurePolicy = i2.j.f
            x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
            val setLocals = i2.j.e
            x0.d_2.W(columnLocals, composer, setLocals)
            val setCompositeKey = i2.j.g
            if (impl.O || impl.O() != columnKey) {
                qc.d_2.v(columnKey, impl, columnKey, setCompositeKey)
            }
            val setModifier = i2.j.d
            x0.d_2.W(columnModifier, composer, setModifier)
            // The top bar gets the same onBack that the cancel button below uses, so both leave
            // the screen the same way.
            components.Components.TopBar("\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430",
                onBack, null, false, true, null, composer, 196614, 92)
            val scrollModifier = androidx.compose.foundation.layout.a_2.j(
                n1.m_2.p0(b0.z_2.b(modifierCompanion), n1.m_2.j0(composer)), 24f)
            // The inner column spaces its children 20 apart with start alignment. It opens a
            // second layout node inside the outer one.
            val contentPolicy = b0.w_2.a(b0.j.i(20f), horizontalStart, composer, 6)
            val contentKey = impl.P
            val contentLocals = impl.n()
            val contentModifier = j1.a_2.c(scrollModifier, composer)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(contentPolicy, composer, setMeasurePolicy)
            x0.d_2.W(contentLocals, composer, setLocals)
            if (impl.O || impl.O() != contentKey) {
                qc.d_2.v(contentKey, impl, contentKey, setCompositeKey)
            }
            x0.d_2.W(contentModifier, composer, setModifier)
            // The warning block fills the width and shows content from
            // DeleteAccountSingletons.warning.
            a.a_2.f(androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), null, 0L,
                dialogs.DeleteAccountSingletons.warning, composer, 3078, 6)
            val error = errorState.value as String?
            impl.Z(-1713930840)
            // The error line appears only while errorState holds a non-null String, and it is
            // drawn in the scheme's w color. When the state is null, nothing takes its place.
            if (error != null) {
                val colorsLocal = t0.v0_2.a
                val errorColor = (impl.l(colorsLocal) as ColorScheme).w
                t0.q9_2.b(error, null, errorColor, 0L, null, 0L, null, null, 0L, 2, false, 4, 0, null, composer, 0, 3120,
                    120826)
            }
            var onConfirm = a2.a_2.i(impl, false, -1713930644)
            // The confirm handler is created once. It wraps confirmState through ToggleLambda
            // variant 26 and is then reused on every pass.
            if (onConfirm == x0.l_2.b) {
                onConfirm = components.ToggleLambda(26, confirmState)
                impl.i0(onConfirm)
            }
            val confirmAction = onConfirm as yf.a_2
            impl.r(false)
            // The confirm button is enabled only while loadingState holds false. loadingState must
            // always hold a Boolean, or the cast throws. Its content is a LoadingLambda over the
            // same state, so the button's look follows loading as well.
            t0.n4_2.b(confirmAction, androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                !(loadingState.value as Boolean), null, null, null, null, null,
                f1.b_2.b(1793349405, LoadingLambda(29, loadingState), composer), composer, 805306422, 504)
            // The cancel button calls onBack directly, with a label from DeleteAccountSingletons,
            // and fills the width like the confirm button.
            t0.n4_2.j(onBack, androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), false, null, null, null,
                null, dialogs.DeleteAccountSingletons.cancelLabel, composer, 805306416, 508)
            // Two r(true) calls match the two c0 calls. The first ends the inner scrolling column
            // and the second ends the outer column.
            impl.r(true)
            impl.r(true)
        }
        return Unit.a
    }

    /**
     * Kind 23 draws an overlay. A translucent scrim that calls onDismiss when tapped covers the
     * screen, and a centered white card sits on top of it. The card has a gradient header with two
     * decorative circles, an icon and a close button. Below the header are the title, the update
     * message and a full-width button whose UpdateLambda receives the Context, the AppUpdate and
     * the update state.
     */
    private fun renderTripSection(arg1: Any?, arg2: Any?): Any? {
        val onDismiss = secondArg as appupdate.UpdateLambda
        val composer = arg1 as Composer
        if (((arg2 as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val modifierCompanion = Modifier.Companion
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            modifierCompanion.g(fillMaxSize)
            // The scrim color is Color.b at alpha 0.45, painted with the rectangle shape over the
            // full size.
            val scrimColor = Color.c(Color.b, 0.45f)
            val rectangle = q1.n1_2.a
            val scrimModifier = androidx.compose.foundation.a_2.b(fillMaxSize, scrimColor, rectangle)
            val impl = composer as Composer
            impl.Z(1535735716)
            // The scrim's interaction source is created once and stored, so the same source is
            // reused across passes.
            var scrimInteraction = impl.O()
            val empty = x0.l_2.b
            if (scrimInteraction == empty) {
                scrimInteraction = a0.l_2()
                impl.i0(scrimInteraction)
            }
            val scrimSource = scrimInteraction as MutableInteractionSource
            impl.r(false)
            // Clicks on the scrim call onDismiss, the same UpdateLambda that the close button
            // uses.
            val outerModifier = androidx.compose.foundation.a_2.e(scrimModifier, scrimSource, null, false, null, onDismiss, 28)
            val update = thirdArg as model.AppUpdate
            val context = fourthArg as Context
            val updateState = firstArg as MutableState<Any?>
            val center = j1.b_2.f
            // The outer box centers its children, so the card sits in the middle of the scrim.
            val outerPolicy = b0.q_2.e(center, false)
            val outerKey = impl.P
            val outerLocals = impl.n()
            val outerMaterialized = j1.a_2.c(outerModifier, impl)
            val nodeFactory = i2.j.b
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            val setMeasurePolicy = i2.j.f
            x0.d_2.W(outerPolicy, impl, setMeasurePolicy)
            val setLocals = i2.j.e
            x0.d_2.W(outerLocals, impl, setLocals)
            val setCompositeKey = i2.j.g
            if (impl.O || impl.O() != outerKey) {
                qc.d_2.v(outerKey, impl, outerKey, setCompositeKey)
            }
            val setModifier = i2.j.d
            x0.d_2.W(outerMaterialized, impl, setModifier)
            // The value 18 is reused as the card's side padding, as an offset of the small circle
            // and as the body's second padding value. The value 20, cardPadding, is reused
            // likewise. Changing either value moves several elements at once.
            val horizontalPadding = 18f
            // The card fills the width inside the side padding and is clipped to a shape with
            // radius 28.
            val cardModifier = n1.e_2.d(
                androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.a_2.l(modifierCompanion, horizontalPadding, 0.0f, 2), 1.0f),
                i0.e_2.b(28f))
            val white = Color.d
            val cardBackground = androidx.compose.foundation.a_2.b(cardModifier, white, rectangle)
            impl.Z(-1784323641)
            // The card has its own stored interaction source, separate from the scrim's.
            var cardInteraction = impl.O()
            if (cardInteraction == empty) {
                cardInteraction = a0.l_2()
                impl.i0(cardInteraction)
            }
            val cardSource = cardInteraction as MutableInteractionSource
            impl.r(false)
            // The card consumes clicks so that they do not reach the scrim behind it.
            val clickableCard = androidx.compose.foundation.a_2.e(cardBackground, cardSource, null, false, null,
                appupdate.NoOpActions.consume, 28)
            // The card body is a column with start alignment, opened as a second node inside the
            // outer box.
            val columnArrangement = b0.j.c
            val horizontalStart = j1.b_2.n
            val cardPolicy = b0.w_2.a(columnArrangement, horizontalStart, impl, 0)
            val cardKey = impl.P
            val cardLocals = impl.n()
            val cardMaterialized = j1.a_2.c(clickableCard, impl)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(cardPolicy, impl, setMeasurePolicy)
            x0.d_2.W(cardLocals, impl, setLocals)
            if (impl.O || impl.O() != cardKey) {
                qc.d_2.v(cardKey, impl, cardKey, setCompositeKey)
            }
            x0.d_2.W(cardMaterialized, impl, setModifier)
            // The header fills the width and is 188 high. Its background is a brush built from the
            // three fixed colors in order.
            val headerSize = androidx.compose.foundation.layout.d_2.g(
                androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 188f)
            val brushCompanion = Brush.Companion
            val gradientColors = arrayOf(
                q1.e0_2(q1.n1_2.d(4292604159L)),
                q1.e0_2(q1.n1_2.d(4293646847L)),
                q1.e0_2(q1.n1_2.d(4294961372L))
            )
            val headerModifier = androidx.compose.foundation.a_2.a(headerSize,
                Brush.Companion.b(brushCompanion, mf.q_2.C0(gradientColors), 0L, 0L, 14), null, 6)
            // The header box uses alignment j1.b_2.b for children without their own alignment. The
            // circles and icon set their own positions.
            val headerPolicy = b0.q_2.e(j1.b_2.b, false)
            val headerKey = impl.P
            val headerLocals = impl.n()
            val headerMaterialized = j1.a_2.c(headerModifier, impl)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(headerPolicy, impl, setMeasurePolicy)
            x0.d_2.W(headerLocals, impl, setLocals)
            if (impl.O || impl.O() != headerKey) {
                qc.d_2.v(headerKey, impl, headerKey, setCompositeKey)
            }
            x0.d_2.W(headerMaterialized, impl, setModifier)
            // The large circle is 150 in size and offset by -48 and -28, so part of it falls
            // outside the header's top-left area. It is filled with white at alpha 0.55.
            val largeCircle = androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.layout.d_2.o(modifierCompanion, 150f), -48f, -28f)
            val circle = i0.e_2.a
            b0.q_2.a(androidx.compose.foundation.a_2.b(n1.e_2.d(largeCircle, circle), Color.c(white, 0.55f), rectangle),
                impl, 0)
            val bottomEnd = j1.b_2.j
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The small circle is 96 in size, aligned to bottom end and offset by 18 and 20, with
            // a fixed color at alpha 0.28.
            val smallCircle = androidx.compose.foundation.layout.d_2.o(boxScope.a(modifierCompanion, bottomEnd), 96f)
            val cardPadding = 20f
            b0.q_2.a(androidx.compose.foundation.a_2.b(
                n1.e_2.d(androidx.compose.foundation.layout.a_2.h(smallCircle, horizontalPadding, cardPadding), circle),
                Color.c(q1.n1_2.d(4290278399L), 0.28f), rectangle), impl, 0)
            val painter = n2.d_2.z(impl)
            // The painter comes from n2.d_2.z and is drawn at 112, centered in the header.
            val iconModifier = androidx.compose.foundation.layout.d_2.o(boxScope.a(modifierCompanion, center), 112f)
            n1.k.c(painter, null, iconModifier, null, 0.0f, impl, 24632)
            val topEnd = boxScope.a(modifierCompanion, j1.b_2.d)
            val closePadding = 8f
            // The close button sits at top end with 8 padding, is 30 in size, clipped to a circle
            // on white at alpha 0.92, and calls onDismiss.
            t0.n4_2.h(onDismiss,
                androidx.compose.foundation.a_2.b(n1.e_2.d(androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.a_2.j(topEnd, closePadding), 30f), circle),
                    Color.c(white, 0.92f), rectangle),
                false, null, appupdate.UpdateSingletons.closeIcon, impl, 196608, 28)
            // Ends the header box. The body column that follows is a sibling of the header inside
            // the card.
            impl.r(true)
            // Body padding is 20, 18, 20, 20, reusing cardPadding and horizontalPadding.
            val bodyModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, cardPadding, horizontalPadding,
                cardPadding, cardPadding)
            val bodyPolicy = b0.w_2.a(columnArrangement, horizontalStart, impl, 0)
            val bodyKey = impl.P
            val bodyLocals = impl.n()
            val bodyMaterialized = j1.a_2.c(bodyModifier, impl)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(bodyPolicy, impl, setMeasurePolicy)
            x0.d_2.W(bodyLocals, impl, setLocals)
            if (impl.O || impl.O() != bodyKey) {
                qc.d_2.v(bodyKey, impl, bodyKey, setCompositeKey)
            }
            x0.d_2.W(bodyMaterialized, impl, setModifier)
            val titleColor = q1.n1_2.d(4279703322L)
            // The title is size 22 with weight w2.r_2.f in a fixed dark color. The message below
            // is size 15 with a top padding of 8, which reuses closePadding.
            val titleSize = fe.c_2.X(22)
            t0.q9_2.b("\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435",
                null, titleColor, titleSize, w2.r_2.f, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 200070, 0, 131026)
            // The message text comes straight from the AppUpdate in thirdArg, with no fallback, so
            // it must be a non-null value that the text call accepts.
            val message = update.message
            val messageColor = q1.n1_2.d(4285756280L)
            val messageSize = fe.c_2.X(15)
            t0.q9_2.b(message, androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, closePadding, 0.0f, 0.0f, 13),
                messageColor, messageSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 3504, 0, 131056)
            // The update action is built anew on each pass from the Context, the AppUpdate and the
            // update state, with UpdateLambda variant 0.
            val onUpdate = appupdate.UpdateLambda(context, update, updateState, 0)
            // The button is 52 high, fills the width, has a top padding of 20 and is rounded with
            // radius 16.
            val buttonModifier = androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, cardPadding, 0.0f, 0.0f, 13), 1.0f), 52f)
            val buttonShape = i0.e_2.b(16f)
            t0.g0_2.a
            t0.n4_2.b(onUpdate, buttonModifier, false, buttonShape,
                t0.g0_2.a(q1.n1_2.d(4279703322L), white, 0L, impl, 12), null, null, null,
                appupdate.UpdateSingletons.buttonLabel, impl, 805306416, 484)
            // At this point three layout nodes are still open: the outer box, the card column and
            // the body column. The closing call passes three true flags.
            ee.t_2.s(impl, true, true, true)
        }
        return Unit.a
    }

    /** Reads the zip extended-timestamp extra field (header id 0x5455) into the given references. */
    private fun readExtendedTimestamp(arg1: Any?, arg2: Any?): Any? {
        // This kind is not a composable. arg1 is the extra field header id and arg2 is its data
        // length, so the skip rule used elsewhere does not apply.
        val headerId = (arg1 as Number).toInt()
        val dataSize = (arg2 as Number).toLong()
        val source = firstArg as oh.g0_2
        // 21589 is 0x5455, the extended timestamp header id. Any other id returns at once without
        // reading from the source.
        if (headerId == 21589) {
            // required counts the bytes the flags call for: 1 for the flags byte and 4 for each
            // timestamp present. For example, flags 5 (modified and created) gives 5 after the
            // modified bit, stays 5 because access is absent, and is compared against 9 in the
            // final check. A length of 8 then throws and 9 passes.
            var required = 1L
            // A length below 1 is rejected before the flags byte is read, so an empty field never
            // consumes anything from the source.
            if (dataSize < 1L) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            // Only bits 0, 1 and 2 of the flags byte are examined. Higher bits are ignored and
            // read no further data.
            val flags = source.readByte()
            val hasModified = (flags.toInt() and 1) == 1
            val hasAccess = (flags.toInt() and 2) == 2
            val hasCreated = (flags.toInt() and 4) == 4
            if (hasModified) {
                // With the modified bit set, required becomes 5: the flags byte plus one 4-byte
                // value. With access only, it is 1 + 4 = 5, and with both it is 9.
                required = 5L
            }
            if (hasAccess) {
                required += 4L
            }
            // The created timestamp adds its 4 bytes inside the comparison instead of updating
            // required. For flags 7 this gives 1 + 4 + 4 + 4 = 13.
            if (dataSize < (if (hasCreated) required + 4L else required)) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            // Values are read in the order modified, access, created, following the field layout.
            // Each value from source.c() is multiplied by 1000L, so the product is always a Long.
            // A reference whose bit is clear keeps whatever it held before.
            if (hasModified) {
                (secondArg as kotlin.jvm.internal.f0_2).a = source.c() * 1000L
            }
            if (hasAccess) {
                (thirdArg as kotlin.jvm.internal.f0_2).a = source.c() * 1000L
            }
            if (hasCreated) {
                (fourthArg as kotlin.jvm.internal.f0_2).a = source.c() * 1000L
            }
        }
        return Unit.a
    }

    /**
     * Kind 25 draws the single-date picker content. It reads the selected date, the displayed
     * month and the mode from the state, and passes them on with two stored callbacks. The
     * calendar model, formatter and colors come from the other three slots.
     */
    private fun renderTimestampPicker(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        val state = firstArg as DatePickerState
        // This check masks with 3, not the 0xb used by most kinds, so only the lowest two bits
        // decide whether skipping may happen. For example, changed = 2 qualifies and changed = 6
        // also qualifies.
        if ((changed and 3) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val selected = state.c()
            val base = state as t0.b0_2
            // The displayed month is read through the state's base type, so firstArg must also be
            // a t0.b0_2. The cast throws otherwise.
            val displayedMonth = (base.d.value as CalendarMonth).e
            val mode = state.b()
            val impl = composer as Composer
            // Each callback is rebuilt when g(state) reports a change or nothing is stored yet.
            // Otherwise the stored one is reused, so a new state object always gets fresh
            // callbacks.
            val selectChanged = impl.g(state)
            var onSelect = impl.O()
            val empty = x0.l_2.b
            if (selectChanged || onSelect == empty) {
                onSelect = t0.u1_2(state, 1)
                impl.i0(onSelect)
            }
            val onSelectAction = onSelect as yf.c_2
            val monthChanged = impl.g(state)
            var onMonthChange = impl.O()
            if (monthChanged || onMonthChange == empty) {
                onMonthChange = t0.u1_2(state, 2)
                impl.i0(onMonthChange)
            }
            // The selectable dates are read from base.c on every pass and not stored, so changes
            // to that state show on the next pass.
            t0.n2_2.k(selected, displayedMonth, mode, onSelectAction, onMonthChange as yf.c_2, secondArg as CalendarModel, base.a,
                thirdArg as DatePickerFormatter, base.c.value as SelectableDates, fourthArg as DatePickerColors, impl, 0)
        }
        return Unit.a
    }

    /**
     * Kind 26 is the range form of kind 25. It reads both a start and an end from the state. Its
     * selection callback takes two values, a PickerLambda variant 3, and the month change callback
     * is built separately.
     */
    private fun renderDateRangePicker(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        val state = firstArg as DateRangePickerState
        // Like kind 25, this uses the mask 3 for the skip check.
        if ((changed and 3) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val start = state.d()
            val end = state.c()
            val base = state as t0.b0_2
            val displayedMonth = (base.d.value as CalendarMonth).e
            val mode = state.b()
            val impl = composer as Composer
            val selectChanged = impl.g(state)
            var onSelect = impl.O()
            val empty = x0.l_2.b
            if (selectChanged || onSelect == empty) {
                onSelect = PickerLambda(state, 3)
                impl.i0(onSelect)
            }
            val onSelectAction = onSelect as yf.e_2
            val monthChanged = impl.g(state)
            var onMonthChange = impl.O()
            if (monthChanged || onMonthChange == empty) {
                onMonthChange = t0.v2_2(state, 1)
                impl.i0(onMonthChange)
            }
            t0.a3_2.d(start, end, displayedMonth, mode, onSelectAction, onMonthChange as yf.c_2, secondArg as CalendarModel, base.a,
                thirdArg as DatePickerFormatter, base.c.value as SelectableDates, fourthArg as DatePickerColors, impl, 0, 0)
        }
        return Unit.a
    }

    /**
     * Kind 27 shows the displayed month formatted with the pattern yMMMM in the composer's locale.
     * Its semantics block, a SemanticsLambda over the list in thirdArg, is rebuilt when that list
     * reports a change. The text color is DatePickerColors.e.
     */
    private fun renderMonthLabel(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        val semanticsTargets = thirdArg as List<*>
        if ((changed and 3) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val formatter = firstArg as DatePickerFormatter
            val month = (secondArg as CalendarMonth).e
            val locale: Locale = t0.n4_2.q(composer)
            // The formatter's own setting a is passed along with the month, the pattern and the
            // locale.
            val formatted = n0.n0_2.f(month, "yMMMM", locale, formatter.a)
            // If formatting returns null, the label falls back to a single dash, so the text never
            // receives null.
            val label = formatted ?: "-"
            // Padding comes from the shared t0.a3_2.a value, and the semantics modifier is applied
            // on top of that padding.
            val paddingModifier = androidx.compose.foundation.layout.a_2.i(Modifier.Companion, t0.a3_2.a)
            val impl = composer as Composer
            val targetsChanged = impl.i(semanticsTargets)
            var semantics = impl.O()
            if (targetsChanged || semantics == x0.l_2.b) {
                semantics = components.SemanticsLambda(14, semanticsTargets)
                impl.i0(semantics)
            }
            t0.q9_2.b(label, p2.p_2.b(paddingModifier, false, semantics as yf.c_2), (fourthArg as DatePickerColors).e, 0L, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 131064)
        }
        return Unit.a
    }

    /**
     * Kind 28 wraps one piece of content in a fading layer driven by a Transition. Alpha is 1 when
     * a state equals this item's target in thirdArg and 0 otherwise. The alpha is animated from
     * the current state's value to the target state's value with a spec produced from secondArg.
     */
    private fun renderSelectableTab(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        if ((changed and 3) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val transition = firstArg as Transition
            val specFactory = b0.j2_2(23, secondArg as FiniteAnimationSpec<*>)
            val floatConverter = v.r1_2.a
            val current = transition.c()
            val impl = composer as Composer
            impl.Y(-438678252)
            val target = thirdArg
            // Example: if the current state equals target but the transition's target value is
            // another item, the alpha animates from 1 to 0 and this item fades out. For an item
            // matching neither, both ends are 0 and it stays hidden.
            val initialAlpha = if (current == target) 1.0f else 0.0f
            impl.r(false)
            val targetValue = transition.d.value
            impl.Y(-438678252)
            val targetAlpha = if (targetValue == target) 1.0f else 0.0f
            impl.r(false)
            val alpha = v.o1_2.b(transition, initialAlpha, targetAlpha,
                specFactory.a(transition.f(), impl, 0) as FiniteAnimationSpec<*>, floatConverter, impl, 0)
            val modifierCompanion = Modifier.Companion
            // The layer block is rebuilt only when the alpha reports a change, so the layer always
            // reads the latest alpha object.
            val alphaChanged = impl.g(alpha)
            var layerBlock = impl.O()
            if (alphaChanged || layerBlock == x0.l_2.b) {
                layerBlock = t0.j5_2(alpha, 1)
                impl.i0(layerBlock)
            }
            val layerModifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerBlock as yf.c_2)
            val content = fourthArg as f1.a_2
            // Three Z groups and one Y group per alpha computation are opened in this method. Each
            // Z is paired with an r(false) at the end and each Y with the r(false) right after its
            // alpha test. The node's c0 is paired with the r(true).
            impl.Z(733328855)
            val boxPolicy = b0.q_2.f(impl)
            impl.Z(-1323940314)
            val boxKey = impl.P
            val boxLocals = impl.n()
            val nodeFactory = i2.j.b
            val skippable = b0.j2_2(14, layerModifier)
            val materializer = f1.a_2(skippable, true, -1586257396)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(boxPolicy, impl, i2.j.f)
            x0.d_2.W(boxLocals, impl, i2.j.e)
            val setCompositeKey = i2.j.g
            if (impl.O || impl.O() != boxKey) {
                qc.d_2.v(boxKey, impl, boxKey, setCompositeKey)
            }
            // The materializer runs the skippable block built from the layer modifier after the
            // node steps. Only then is the content drawn, with target as its argument.
            materializer.a(x0.y1_2(impl), impl, 0)
            impl.Z(2058660585)
            content.a(target, impl, 0)
            impl.r(false)
            impl.r(true)
            impl.r(false)
            impl.r(false)
        }
        return Unit.a
    }

    /**
     * Dispatches on kind. Branches 0 to 14, 18 and 21, plus the else branch, are inline. The rest
     * call the private methods above. All branches return Unit.a, including those that exit early
     * on skip.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val verticalCenter = j1.b_2.l
        val empty = x0.l_2.b
        val horizontalStart = j1.b_2.n
        val unit = Unit.a
        when (kind) {
            0 -> {
                // Kind 0 is a result callback, not a composable. arg1 is the manifest, possibly
                // null, and arg2 is an error message, possibly null.
                val dto = arg1 as OtaManifestDto?
                val error = arg2 as String?
                val errorState = secondArg as MutableState<Any?>
                val loadingState = firstArg as MutableState<Any?>
                OtaScreen.items
                // Loading is cleared first, whatever the outcome. When there is an error, only the
                // error state changes and the stored manifest keeps its old value.
                loadingState.value = false
                if (error != null) {
                    errorState.value = error
                } else {
                    (thirdArg as MutableState<Any?>).value = dto
                    (fourthArg as MutableState<Any?>).value = dto?.version == null
                    errorState.value = null
                }
                return unit
            }
            1 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                // Kinds 1, 2, 5 and 7 each draw one button whose action is a new ActionLambda
                // built from the slots on every pass. The final number selects the variant. These
                // actions are not stored through the composer.
                t0.n4_2.l(ActionLambda(secondArg as DeviceDto, thirdArg as DeviceModel, firstArg as MutableState<Any?>,
                    fourthArg as devices.DeviceController, 4), null, false, null, null, null,
                    DeviceSingletons.primaryButton, composer, 805306368, 510)
                return unit
            }
            2 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                // Kind 2 uses the other button call and passes the controller before the state,
                // with ActionLambda variant 5. Kind 1 passes the state first and uses variant 4.
                t0.n4_2.b(ActionLambda(secondArg as model.DeviceEntry, thirdArg as DeviceModel,
                    fourthArg as devices.DeviceController, firstArg as MutableState<Any?>, 5), null, false, null, null, null, null,
                    null, DeviceSingletons.secondaryButton, composer, 805306368, 510)
                return unit
            }
            3 -> {
                val composer = arg1 as Composer
                // Kinds 3, 4, 8, 12, 13, 18 and 21 run no skip check of their own. They forward
                // the four slots to another composable together with a value from x0.d_2.a0.
                cards.OrderCards.OrderCard(firstArg as orders.OrderItem, secondArg as Modifier, thirdArg as yf.a_2,
                    fourthArg as yf.a_2, composer, x0.d_2.a0(3073))
                return unit
            }
            4 -> {
                val composer = arg1 as Composer
                DetailsSheet.Content(firstArg as String, secondArg as String, thirdArg as String, fourthArg as CloseAction,
                    composer, x0.d_2.a0(1))
                return unit
            }
            5 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                t0.n4_2.l(ActionLambda(secondArg as EditModel, thirdArg as String, firstArg as MutableState<Any?>,
                    fourthArg as CloseAction, 9), null, false, null, null, null, EditSingletons.saveButton, composer,
                    805306368, 510)
                return unit
            }
            6 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                // Kind 6 draws a row with spacing 12: an avatar or placeholder, then a weighted
                // text column with the title, the subtitle and a badge. spacing also sets the
                // placeholder's corner radius and the badge's horizontal padding.
                val modifierCompanion = Modifier.Companion
                val spacing = 12f
                val rowModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 14f, spacing)
                val rowArrangement = b0.j.i(spacing)
                val avatarUrl = firstArg as String?
                val title = secondArg as String
                val subtitle = thirdArg as String
                val badge = fourthArg as String
                val rowPolicy = b0.s1_2.a(rowArrangement, verticalCenter, composer, 54)
                val impl = composer as Composer
                val rowKey = impl.P
                val rowLocals = impl.n()
                val rowMaterialized = j1.a_2.c(rowModifier, composer)
                val nodeFactory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                val setLocals = i2.j.e
                x0.d_2.W(rowLocals, composer, setLocals)
                val setCompositeKey = i2.j.g
                if (impl.O || impl.O() != rowKey) {
                    qc.d_2.v(rowKey, impl, rowKey, setCompositeKey)
                }
                val setModifier = i2.j.d
                x0.d_2.W(rowMaterialized, composer, setModifier)
                // With a non-null avatar URL the Avatar composable is used. Otherwise a rounded
                // 36-sized icon is drawn inside a tinted box of AvatarKt.size. Each branch has its
                // own Z key, so the two layouts do not share a group.
                if (avatarUrl != null) {
                    impl.Z(-1216594220)
                    AvatarKt.Avatar(avatarUrl, AvatarDefaults.modifier, composer, 48)
                    impl.r(false)
                } else {
                    impl.Z(-1216593973)
                    val placeholderModifier = androidx.compose.foundation.a_2.b(
                        n1.e_2.d(androidx.compose.foundation.layout.d_2.o(modifierCompanion, AvatarKt.size), i0.e_2.b(spacing)),
                        q1.n1_2.c(436239103), q1.n1_2.a)
                    val placeholderPolicy = b0.q_2.e(j1.b_2.f, false)
                    val placeholderKey = impl.P
                    val placeholderLocals = impl.n()
                    val placeholderMaterialized = j1.a_2.c(placeholderModifier, composer)
                    impl.c0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.l0()
                    }
                    x0.d_2.W(placeholderPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(placeholderLocals, composer, setLocals)
                    if (impl.O || impl.O() != placeholderKey) {
                        qc.d_2.v(placeholderKey, impl, placeholderKey, setCompositeKey)
                    }
                    x0.d_2.W(placeholderMaterialized, composer, setModifier)
                    t0.a4_2.b(n1.a_2.E(), null, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 36f),
                        q1.n1_2.d(2348841727L), composer, 3504, 0)
                    impl.r(true)
                    impl.r(false)
                }
                // The weight must be positive and is capped at Float.MAX_VALUE before
                // LayoutWeightElement is built. With the constant 1.0, neither the throw nor the
                // cap ever takes effect.
                if (!(1.0f > 0.0)) {
                    val message = ee.t_2.g("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The true flag makes the text column fill the width left over after the avatar.
                val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val textPolicy = b0.w_2.a(b0.j.i(8f), horizontalStart, composer, 6)
                val textKey = impl.P
                val textLocals = impl.n()
                val textMaterialized = j1.a_2.c(weightElement, composer)
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(textPolicy, composer, setMeasurePolicy)
                x0.d_2.W(textLocals, composer, setLocals)
                if (impl.O || impl.O() != textKey) {
                    qc.d_2.v(textKey, impl, textKey, setCompositeKey)
                }
                x0.d_2.W(textMaterialized, composer, setModifier)
                val typographyLocal = t0.w9_2.a
                val titleStyle = (impl.l(typographyLocal) as Typography).i
                val semiBold = w2.r_2.e
                // The title uses typography i at weight w2.r_2.e. The subtitle uses typography l
                // in the scheme's s color.
                t0.q9_2.b(title, null, 0L, 0L, semiBold, 0L, null, null, 0L, 0, false, 2, 0, titleStyle, composer, 196608,
                    3072, 57310)
                val subtitleStyle = (impl.l(typographyLocal) as Typography).l
                t0.q9_2.b(subtitle, null, (impl.l(t0.v0_2.a) as ColorScheme).s, 0L, null, 0L, null, null, 0L, 0, false, 2, 0,
                    subtitleStyle, composer, 0, 3072, 57338)
                val badgeStyle = (impl.l(typographyLocal) as Typography).m
                val white = Color.d
                // The badge is drawn in white on a fixed color, with rounded corners from
                // i0.e_2.a(50) and padding of 12 and 6.
                t0.q9_2.b(badge,
                    androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(modifierCompanion,
                        q1.n1_2.d(4278221567L), i0.e_2.a(50)), spacing, 6f), white, 0L, semiBold, 0L, null, null, 0L, 0,
                    false, 0, 0, badgeStyle, composer, 196992, 0, 65496)
                // The two r(true) calls end the text column and then the row. Inside each avatar
                // branch, any node it opened is ended before its r(false).
                impl.r(true)
                impl.r(true)
                return unit
            }
            7 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                // Kind 7 draws a confirm button. Its action joins the picker state, a date, the
                // callback and the zone, with ActionLambda variant 11.
                t0.n4_2.b(ActionLambda(firstArg as DatePickerState, secondArg as LocalDate, thirdArg as yf.c_2, fourthArg as ZoneId,
                    11), null, false, null, null, null, null, null, DateSingletons.confirmButton, composer, 805306368, 510)
                return unit
            }
            8 -> {
                val composer = arg1 as Composer
                DateDialogs.DateDialog(firstArg as LocalDate, secondArg as ZoneId, thirdArg as yf.a_2, fourthArg as yf.c_2,
                    composer, x0.d_2.a0(3529))
                return unit
            }
            9 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // Kind 9 draws a submit button whose action passes three input states to onSubmit.
                // Only a change in onSubmit rebuilds the action. The states themselves are not
                // checked, so the stored action keeps the state objects it captured first.
                val onSubmit = fourthArg as yf.c_2
                if ((changed and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                val impl = composer as Composer
                impl.Z(696492751)
                val submitChanged = impl.i(onSubmit)
                val firstInput = firstArg as MutableState<Any?>
                val secondInput = secondArg as MutableState<Any?>
                val thirdInput = thirdArg as MutableState<Any?>
                var onClick = impl.O()
                if (submitChanged || onClick == empty) {
                    onClick = ActionLambda(onSubmit, firstInput, secondInput, thirdInput, 12)
                    impl.i0(onClick)
                }
                val action = onClick as yf.a_2
                impl.r(false)
                t0.n4_2.l(action, null, false, null, null, null, FormSingletons.submitButton, impl, 805306368, 510)
                return unit
            }
            10 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                // Kind 10 draws a period header with previous and next buttons around the period
                // text. Below it shows a spinner while loading with no stats yet, and otherwise a
                // revenue total and a chart.
                val periodText = fourthArg as String
                val periodState = firstArg as MutableState<Any?>
                val loadingState: State<Any?> = secondArg as MutableState<Any?>
                val statsState: State<Any?> = thirdArg as MutableState<Any?>
                val modifierCompanion = Modifier.Companion
                val columnArrangement = b0.j.c
                val columnPolicy = b0.w_2.a(columnArrangement, horizontalStart, composer, 0)
                val impl = composer as Composer
                val columnKey = impl.P
                val columnLocals = impl.n()
                val columnMaterialized = j1.a_2.c(modifierCompanion, composer)
                val nodeFactory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                val setLocals = i2.j.e
                x0.d_2.W(columnLocals, composer, setLocals)
                val setCompositeKey = i2.j.g
                if (impl.O || impl.O() != columnKey) {
                    qc.d_2.v(columnKey, impl, columnKey, setCompositeKey)
                }
                val setModifier = i2.j.d
                x0.d_2.W(columnMaterialized, composer, setModifier)
                val rowPolicy = b0.s1_2.a(b0.j.a, verticalCenter, composer, 48)
                val rowKey = impl.P
                val rowLocals = impl.n()
                val rowMaterialized = j1.a_2.c(modifierCompanion, composer)
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                x0.d_2.W(rowLocals, composer, setLocals)
                if (impl.O || impl.O() != rowKey) {
                    qc.d_2.v(rowKey, impl, rowKey, setCompositeKey)
                }
                x0.d_2.W(rowMaterialized, composer, setModifier)
                // The previous and next handlers are created once, as StateLambda variants 23 and
                // 24 over the period state, and are reused afterwards.
                impl.Z(709644479)
                var onPrevious = impl.O()
                if (onPrevious == empty) {
                    onPrevious = StateLambda(23, periodState)
                    impl.i0(onPrevious)
                }
                val previousAction = onPrevious as yf.a_2
                impl.r(false)
                t0.n4_2.h(previousAction, null, false, null, dashboard.PeriodIcons.previous, composer, 196614, 30)
                val semiBold = w2.r_2.e
                val primaryColor = dashboard.DashboardColors.primary
                if (!(1.0f > 0.0)) {
                    val message = ee.t_2.g("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The period text takes weight 1.0 with fill, so it spreads between the two
                // buttons and they stay at the row's edges.
                t0.q9_2.b(periodText, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    primaryColor, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131032)
                impl.Z(709644913)
                var onNext = impl.O()
                if (onNext == empty) {
                    onNext = StateLambda(24, periodState)
                    impl.i0(onNext)
                }
                val nextAction = onNext as yf.a_2
                impl.r(false)
                t0.n4_2.h(nextAction, null, false, null, dashboard.PeriodIcons.next, composer, 196614, 30)
                impl.r(true)
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(modifierCompanion, 4f), composer)
                // The spinner replaces the stats only when loading is true and no stats exist. If
                // stats are already present, they stay visible during a reload instead of being
                // hidden.
                if ((loadingState.value as Boolean) && (statsState.value as api.RevenueStats?) == null) {
                    impl.Z(-1007357351)
                    // The spinner sits centered in a full-width box 80 high. It is drawn in the
                    // dashboard accent color.
                    val spinnerModifier = androidx.compose.foundation.layout.d_2.g(
                        androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 80f)
                    val spinnerPolicy = b0.q_2.e(j1.b_2.f, false)
                    val spinnerKey = impl.P
                    val spinnerLocals = impl.n()
                    val spinnerMaterialized = j1.a_2.c(spinnerModifier, composer)
                    impl.c0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.l0()
                    }
                    x0.d_2.W(spinnerPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(spinnerLocals, composer, setLocals)
                    if (impl.O || impl.O() != spinnerKey) {
                        qc.d_2.v(spinnerKey, impl, spinnerKey, setCompositeKey)
                    }
                    x0.d_2.W(spinnerMaterialized, composer, setModifier)
                    t0.p6_2.a(null, dashboard.DashboardColors.accent, 0.0f, 0L, 0, composer, 48, 29)
                    impl.r(true)
                    impl.r(false)
                } else {
                    impl.Z(-1007357134)
                    val secondaryColor = dashboard.DashboardColors.secondary
                    t0.q9_2.b("\u0412\u044b\u0440\u0443\u0447\u043a\u0430", null, secondaryColor, fe.c_2.X(13), null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                    val stats = statsState.value as api.RevenueStats?
                    val total = stats?.total ?: 0
                    val totalText = dashboard.Formatters.formatAmount(total)
                    val bold = w2.r_2.f
                    val totalSize = fe.c_2.X(32)
                    // The total is drawn at size 32 in bold with the primary color.
                    t0.q9_2.b(totalText, null, primaryColor, totalSize, bold, 0L, null, null, 0L, 2, false, 1, 0, null,
                        composer, 200064, 3120, 120786)
                    t0.q9_2.b("\u041f\u043e \u0437\u0430\u0432\u0435\u0440\u0448\u0451\u043d\u043d\u044b\u043c \u0437\u0430\u044f\u0432\u043a\u0430\u043c",
                        null, secondaryColor, fe.c_2.X(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462,
                        0, 131058)
                    b0.c_2.b(androidx.compose.foundation.layout.d_2.g(modifierCompanion, 14f), composer)
                    val chartStats = statsState.value as api.RevenueStats?
                    val points = chartStats?.points ?: mf.x_2.a
                    // The chart fills the width and is 72 high, with a spacer of 14 above it.
                    dashboard.Charts.RevenueChart(points, androidx.compose.foundation.layout.d_2.g(
                        androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 72f), composer, 56)
                    impl.r(false)
                }
                impl.r(true)
                return unit
            }
            11 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                // Kind 11 is a form column with spacing 12. It shows a heading and a hint, a
                // cities field, a row with latitude and longitude fields of equal weight, a
                // numeric radius field and a closing hint. Each field writes back to its own state
                // through a handler created once.
                val columnArrangement = b0.j.i(12f)
                val citiesState = firstArg as MutableState<Any?>
                val latitudeState = secondArg as MutableState<Any?>
                val longitudeState = thirdArg as MutableState<Any?>
                val radiusState = fourthArg as MutableIntState
                val modifierCompanion = Modifier.Companion
                val columnPolicy = b0.w_2.a(columnArrangement, horizontalStart, composer, 6)
                val impl = composer as Composer
                val columnKey = impl.P
                val columnLocals = impl.n()
                val columnMaterialized = j1.a_2.c(modifierCompanion, composer)
                val nodeFactory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                val setLocals = i2.j.e
                x0.d_2.W(columnLocals, composer, setLocals)
                val setCompositeKey = i2.j.g
                if (impl.O || impl.O() != columnKey) {
                    qc.d_2.v(columnKey, impl, columnKey, setCompositeKey)
                }
                val setModifier = i2.j.d
                x0.d_2.W(columnMaterialized, composer, setModifier)
                val semiBold = w2.r_2.e
                t0.q9_2.b("\u0413\u0435\u043e\u0433\u0440\u0430\u0444\u0438\u044f \u0432\u044b\u0435\u0437\u0434\u0430",
                    null, dashboard.DashboardColors.primary, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 196998, 0, 131034)
                val hintColor = dashboard.DashboardColors.secondary
                val typographyLocal = t0.w9_2.a
                t0.q9_2.b("\u0413\u043e\u0440\u043e\u0434\u0430 \u2014 \u0447\u0435\u0440\u0435\u0437 \u0437\u0430\u043f\u044f\u0442\u0443\u044e. \u041a\u043e\u043e\u0440\u0434\u0438\u043d\u0430\u0442\u044b \u0431\u0430\u0437\u044b \u043f\u043e\u043c\u043e\u0433\u0430\u044e\u0442 \u0441\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0438\u043d\u0436\u0435\u043d\u0435\u0440\u043e\u0432 \u043f\u043e \u0440\u0430\u0441\u0441\u0442\u043e\u044f\u043d\u0438\u044e.",
                    null, hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (impl.l(typographyLocal) as Typography).o, composer, 390, 0, 65530)
                dashboard.Fields.zone
                val cities = citiesState.value as String?
                impl.Z(1578087519)
                var onCitiesChange = impl.O()
                // The handlers are checked only against the empty marker. They are built once and
                // keep the state object captured at that time, as TextChangeLambda variants 25, 26
                // and 27.
                if (onCitiesChange == empty) {
                    onCitiesChange = TextChangeLambda(25, citiesState)
                    impl.i0(onCitiesChange)
                }
                val citiesAction = onCitiesChange as yf.c_2
                impl.r(false)
                dashboard.Fields.TextField("\u0413\u043e\u0440\u043e\u0434\u0430", cities, null, 0, citiesAction, composer,
                    24582, 12)
                val rowPolicy = b0.s1_2.a(b0.j.i(8f), j1.b_2.k, composer, 6)
                val rowKey = impl.P
                val rowLocals = impl.n()
                val rowMaterialized = j1.a_2.c(modifierCompanion, composer)
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                x0.d_2.W(rowLocals, composer, setLocals)
                if (impl.O || impl.O() != rowKey) {
                    qc.d_2.v(rowKey, impl, rowKey, setCompositeKey)
                }
                x0.d_2.W(rowMaterialized, composer, setModifier)
                val latitude = latitudeState.value as String?
                val rowScope = b0.w1_2.a
                // Both coordinate fields get weight 1.0 with fill, so they split the row evenly,
                // with 8 spacing between them.
                val latitudeModifier = rowScope.a(modifierCompanion, 1.0f, true)
                impl.Z(-1271934899)
                var onLatitudeChange = impl.O()
                if (onLatitudeChange == empty) {
                    onLatitudeChange = TextChangeLambda(26, latitudeState)
                    impl.i0(onLatitudeChange)
                }
                val latitudeAction = onLatitudeChange as yf.c_2
                impl.r(false)
                dashboard.Fields.TextField("\u0428\u0438\u0440\u043e\u0442\u0430", latitude, latitudeModifier, 0,
                    latitudeAction, composer, 24582, 8)
                val longitude = longitudeState.value as String?
                val longitudeModifier = rowScope.a(modifierCompanion, 1.0f, true)
                impl.Z(-1271934785)
                var onLongitudeChange = impl.O()
                if (onLongitudeChange == empty) {
                    onLongitudeChange = TextChangeLambda(27, longitudeState)
                    impl.i0(onLongitudeChange)
                }
                val longitudeAction = onLongitudeChange as yf.c_2
                impl.r(false)
                dashboard.Fields.TextField("\u0414\u043e\u043b\u0433\u043e\u0442\u0430", longitude, longitudeModifier, 0,
                    longitudeAction, composer, 24582, 8)
                impl.r(true)
                // A radius of 0 is shown as an empty field. Any other value is shown as its
                // decimal text, so 25 becomes "25".
                val radiusText = if (radiusState.e() == 0) "" else radiusState.e().toString()
                impl.Z(1578088017)
                var onRadiusChange = impl.O()
                if (onRadiusChange == empty) {
                    // The radius handler is an IntStateLambda variant 9 over the radius state. It
                    // is the only handler here that works on an int state.
                    onRadiusChange = forms.IntStateLambda(radiusState, 9)
                    impl.i0(onRadiusChange)
                }
                val radiusAction = onRadiusChange as yf.c_2
                impl.r(false)
                dashboard.Fields.NumberField("\u0420\u0430\u0434\u0438\u0443\u0441 \u043e\u0442 \u0431\u0430\u0437\u044b, \u043a\u043c",
                    radiusText, radiusAction, composer, 390)
                t0.q9_2.b("\u0420\u0430\u0434\u0438\u0443\u0441 \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442, \u0435\u0441\u043b\u0438 \u0437\u0430\u0434\u0430\u043d\u044b \u0448\u0438\u0440\u043e\u0442\u0430/\u0434\u043e\u043b\u0433\u043e\u0442\u0430 \u0438 \u043a\u043b\u0438\u0435\u043d\u0442 \u043f\u0435\u0440\u0435\u0434\u0430\u0451\u0442 \u0433\u0435\u043e\u043b\u043e\u043a\u0430\u0446\u0438\u044e. 0 \u2014 \u0431\u0435\u0437 \u0444\u0438\u043b\u044c\u0442\u0440\u0430.",
                    null, hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (impl.l(typographyLocal) as Typography).o, composer, 390, 0, 65530)
                impl.r(true)
                return unit
            }
            12 -> {
                val composer = arg1 as Composer
                common.CommonScreens.OrderDetails(firstArg as String, secondArg as api.OrderInfo, thirdArg as CloseAction,
                    fourthArg as SubmitAction, composer, x0.d_2.a0(1))
                return unit
            }
            13 -> {
                val composer = arg1 as Composer
                // Kind 13 forwards its four slots unchanged. Its third slot must be an e0.p0.
                a.a_2.h(firstArg as yf.a_2, secondArg as Modifier, thirdArg as e0.p0, fourthArg as yf.e_2, composer,
                    x0.d_2.a0(1))
                return unit
            }
            14 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val thirdInput: State<Any?> = thirdArg as MutableState<Any?>
                val secondInput: State<Any?> = secondArg as MutableState<Any?>
                val firstInput: State<Any?> = firstArg as MutableState<Any?>
                // Kind 14 draws an add button. Its action passes the three text states to onAdd,
                // and only a change in onAdd rebuilds the action.
                val onAdd = fourthArg as yf.f_2
                if ((changed and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                val impl = composer as Composer
                impl.Z(1389112459)
                val addChanged = impl.i(onAdd)
                var onClick = impl.O()
                if (addChanged || onClick == empty) {
                    onClick = ActionLambda(onAdd, firstInput, secondInput, thirdInput, 16)
                    impl.i0(onClick)
                }
                val action = onClick as yf.a_2
                impl.r(false)
                // The button is enabled only when gg.q_2.j0 returns false for all three texts.
                // Each state must hold a non-null String, or the cast throws while the button's
                // enabled flag is computed.
                t0.n4_2.l(action, null,
                    !gg.q_2.j0(firstInput.value as String) && !gg.q_2.j0(secondInput.value as String)
                        && !gg.q_2.j0(thirdInput.value as String), null, null, null, components.AddSingletons.label, impl,
                    805306368, 506)
                return unit
            }
            15 -> return renderMapSection(arg1, arg2)
            16 -> return renderEffectBlock(arg1, arg2)
            17 -> return renderLoadingBlock(arg1, arg2)
            18 -> {
                val composer = arg1 as Composer
                components.ListSection.ItemList(firstArg as List<*>, secondArg as yf.c_2, thirdArg as app.ui.ActionHandler,
                    fourthArg as Modifier, composer, x0.d_2.a0(3129))
                return unit
            }
            19 -> return renderAppVersion(arg1, arg2)
            20 -> return renderInputSection(arg1, arg2)
            21 -> {
                val composer = arg1 as Composer
                common.CommonScreens.RecordDetails(firstArg as entities.Record, secondArg as String, thirdArg as String,
                    fourthArg as yf.a_2, composer, x0.d_2.a0(3081))
                return unit
            }
            22 -> return renderDeleteAccount(arg1, arg2)
            23 -> return renderTripSection(arg1, arg2)
            24 -> return readExtendedTimestamp(arg1, arg2)
            25 -> return renderTimestampPicker(arg1, arg2)
            26 -> return renderDateRangePicker(arg1, arg2)
            27 -> return renderMonthLabel(arg1, arg2)
            28 -> return renderSelectableTab(arg1, arg2)
            else -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return unit
                    }
                }
                val columnArrangement = b0.j.i(20f)
                val onBack = firstArg as CloseAction
                val viewModel = secondArg as recovery.RecoveryViewModel
                val uiState = thirdArg as State<Any?>
                val onSent = fourthArg as NavigateAction
                val modifierCompanion = Modifier.Companion
                // The outer column uses alignment j1.b_2.o with spacing 20. The form inside it
                // uses spacing 15 with start alignment.
                val columnPolicy = b0.w_2.a(columnArrangement, j1.b_2.o, composer, 54)
                val impl = composer as Composer
                val columnKey = impl.P
                val columnLocals = impl.n()
                val columnMaterialized = j1.a_2.c(modifierCompanion, composer)
                val nodeFactory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                val setLocals = i2.j.e
                x0.d_2.W(columnLocals, composer, setLocals)
                val setCompositeKey = i2.j.g
                if (impl.O || impl.O() != columnKey) {
                    qc.d_2.v(columnKey, impl, columnKey, setCompositeKey)
                }
                val setModifier = i2.j.d
                x0.d_2.W(columnMaterialized, composer, setModifier)
                auth.AuthComponents.Logo(null, 0.0f, composer, 0)
                val typographyLocal = t0.w9_2.a
                val headlineStyle = (impl.l(typographyLocal) as Typography).h
                val colorsLocal = t0.v0_2.a
                // The headline and hint are both drawn with TextAlign value 3. The headline uses
                // typography h in the scheme's q color and the hint uses typography k in s.
                t0.q9_2.b("\u0412\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u043f\u0430\u0440\u043e\u043b\u044f",
                    null, (impl.l(colorsLocal) as ColorScheme).q, 0L, null, 0L, null, qc.d_2.j(TextAlign.Companion, 3), 0L, 0,
                    false, 0, 0, headlineStyle, composer, 6, 0, 65018)
                val bodyStyle = (impl.l(typographyLocal) as Typography).k
                t0.q9_2.b("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 email \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430 \u2014 \u043c\u044b \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u043c \u043a\u043e\u0434 \u0434\u043b\u044f \u0441\u0431\u0440\u043e\u0441\u0430 \u043f\u0430\u0440\u043e\u043b\u044f",
                    null, (impl.l(colorsLocal) as ColorScheme).s, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, bodyStyle,
                    composer, 6, 0, 65018)
                val formPolicy = b0.w_2.a(b0.j.i(15f), horizontalStart, composer, 6)
                val formKey = impl.P
                val formLocals = impl.n()
                val formMaterialized = j1.a_2.c(modifierCompanion, composer)
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(formPolicy, composer, setMeasurePolicy)
                x0.d_2.W(formLocals, composer, setLocals)
                if (impl.O || impl.O() != formKey) {
                    qc.d_2.v(formKey, impl, formKey, setCompositeKey)
                }
                x0.d_2.W(formMaterialized, composer, setModifier)
                // The email field shows the current email and is bound directly to
                // RecoveryViewModel.setEmail, so typing calls the view model without a local
                // state.
                auth.AuthComponents.InputField((uiState.value as recovery.RecoveryState).email,
                    BoundReference(1, viewModel, recovery.RecoveryViewModel::class.java, "setEmail",
                        "setEmail(Ljava/lang/String;)V", 0, 18),
                    null, "Email", false, composer, 3072, 20)
                val error = (uiState.value as recovery.RecoveryState).error
                impl.Z(-1220024946)
                // The error text appears only while the recovery state's error is non-null, drawn
                // in the scheme's w color with typography l.
                if (error != null) {
                    val errorStyle = (impl.l(typographyLocal) as Typography).l
                    t0.q9_2.b(error, null, (impl.l(colorsLocal) as ColorScheme).w, 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, errorStyle, composer, 0, 0, 65530)
                }
                impl.r(false)
                // The button label switches while sending is true. The button is enabled only when
                // nothing is being sent and gg.q_2.j0 returns false for the email. The click
                // handler joins the view model and onSent through i2.h0_2 variant 24.
                auth.AuthComponents.PrimaryButton(0, null,
                    if ((uiState.value as recovery.RecoveryState).sending) "\u041e\u0442\u043f\u0440\u0430\u0432\u043a\u0430..."
                    else "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043a\u043e\u0434", composer,
                    i2.h0_2(24, viewModel, onSent),
                    !(uiState.value as recovery.RecoveryState).sending
                        && !gg.q_2.j0((uiState.value as recovery.RecoveryState).email))
                // Ends the form column before the back button, so the back button is a direct
                // child of the outer column.
                impl.r(true)
                // The back button calls onBack directly, and its label comes from
                // RecoverySingletons.
                t0.n4_2.l(onBack, null, false, null, null, null, recovery.RecoverySingletons.backButton, composer,
                    805306368, 510)
                impl.r(true)
                return unit
            }
        }
    }
}
