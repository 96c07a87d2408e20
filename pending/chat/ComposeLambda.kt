/*
 * Implements a three-argument function whose body is chosen by kind, so one class serves six
 * different bodies. Kind 0 runs a composable body around a title and either p6_2.a or a subtitle.
 * Kinds 1, 4 and the default each build and return a Modifier. Kind 2 measures one child and
 * returns a layout result, and kind 3 forwards to p7_2.a.a. The stored expanded, content and data
 * values have a different meaning and type for each kind and are cast on every call, so they must
 * match the kind the instance was built with. The third invoke argument is an Int flag value for
 * the composable kinds and a Constraints value for kind 2.
 */
package chat

import app.input.g1_2
import app.input.j1_2
import handlers.w1_2
import t0.e9_2
import t0.h9_2
import t0.m9_2
import t0.p6_2
import t0.p7_2
import t0.q9_2
import t0.t3_2
import t0.w9_2
import u0.a1_2
import app.push2.f1_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/** Several composable lambdas merged into one class; [kind] selects the body. */
class ComposeLambda : Function3<Any, Any, Any, Any> {
    /**
     * Selects the branch in invoke: 0 to 4 each have their own body, and any other value takes the
     * default branch.
     */
    val kind: Int
    /**
     * Per-kind flag. In kind 0 it chooses p6_2.a over the subtitle, in kind 1 it gates the fifth
     * scroll argument, and in kind 2 it chooses the width bounds. Kinds 3, 4 and the default pass
     * it on as an argument.
     */
    val expanded: Boolean
    /**
     * Together with data, its type depends on kind. Kind 0 uses two Strings, kind 1 uses j1_2 and
     * a nullable MutableInteractionSource, and kind 2 uses two MutableIntState values. Kind 3 uses
     * MutableInteractionSource and SliderColors, kind 4 uses InteractionSource and e9_2, and the
     * default uses a nullable String and a () -> Unit.
     */
    val content: Any?
    val data: Any?

    constructor(interactionSource: InteractionSource, enabled: Boolean, colors: e9_2) {
        // Fixes kind 4, whose branch casts content to InteractionSource and data to e9_2.
        kind = 4
        content = interactionSource
        expanded = enabled
        data = colors
    }

    /**
     * Fixes kind 3, whose branch casts content to MutableInteractionSource and data to
     * SliderColors.
     */
    constructor(interactionSource: MutableInteractionSource, colors: SliderColors, enabled: Boolean) {
        kind = 3
        content = interactionSource
        data = colors
        expanded = enabled
    }

    /**
     * Takes kind explicitly, as does the next constructor, which differs only in parameter order.
     * The caller must pass content and data of the types that kind's branch casts to, or invoke
     * throws ClassCastException.
     */
    constructor(content: Any?, expanded: Boolean, data: Any?, kind: Int) {
        this.kind = kind
        this.content = content
        this.expanded = expanded
        this.data = data
    }

    constructor(expanded: Boolean, content: Any?, data: Any?, kind: Int) {
        this.kind = kind
        this.expanded = expanded
        this.content = content
        this.data = data
    }

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // Sentinel compared against composerImpl.O() results in kind 1 and the default branch, to
        // decide when a new value is built and handed to composerImpl.i0.
        val empty = x0.l_2.b
        when (kind) {
            0 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Example: changed = 16 gives 16 and 0x51 = 16, so if skipComposer.F() is true,
                // S() runs and the body returns Unit at once. Changed = 17 gives 17 and never
                // takes this early return.
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as Composer
                    if (skipComposer.F()) {
                        skipComposer.S()
                        return Unit
                    }
                }
                var modifier: Modifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f), 16, 0.0f, 2
                    ), 0.0f, 0.0f, 0.0f, 24, 7
                )
                val arrangement = b0.j.i(12)
                val title = content as String
                val subtitle = data as String
                val measurePolicy = b0.w_2.a(arrangement, j1.b_2.n, composer, 6)
                val composerImpl = composer as Composer
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = j1.a_2.c(modifier, composer)
                val factory = i2.j.b
                // c0 is followed by exactly one of m(factory) or l0(), chosen by composerImpl.O,
                // and this branch balances it with r(true) at its end.
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setKeyHash = i2.j.g
                // compoundKeyHash is passed to qc.d_2.v only when O is set or composerImpl.O()
                // returns a different value; otherwise that call is left out.
                if (composerImpl.O || !(composerImpl.O() == compoundKeyHash)) {
                    qc.d_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                // Blank titles, including empty and whitespace-only ones, fall back to the fixed
                // text "Гайд". The subtitle falls back to a dash in the same way.
                val titleText = if (title.isBlank()) "Гайд" else title
                val typography = w9_2.a
                val styleComposer = composer as Composer
                // Both text calls take their style from the Typography read through w9_2.a: field
                // h for the title and field l for the subtitle.
                q9_2.b(titleText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (styleComposer.l(typography) as Typography).h, composer, 0, 0, 65534)
                // Each alternative opens with Z under its own distinct key and closes with
                // r(false). When expanded is set, p6_2.a is called; otherwise the subtitle text
                // is.
                if (expanded) {
                    composerImpl.Z(-1016225810)
                    p6_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    composerImpl.r(false)
                } else {
                    composerImpl.Z(-1016225745)
                    q9_2.b(if (subtitle.isBlank()) "—" else subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (styleComposer.l(typography) as Typography).l, composer, 0, 0, 65534)
                    composerImpl.r(false)
                }
                composerImpl.r(true)
                return Unit
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val state = content as j1_2
                val composerImpl = composer as Composer
                composerImpl.Y(805428266)
                // isRtl is 1 only when the direction read from w1_2.l is Rtl.
                val isRtl = if (composerImpl.l(w1_2.l) == LayoutDirection.Rtl) 1 else 0
                // Worked cases: Vertical gives true in either direction, Horizontal with Ltr gives
                // true, and Horizontal with Rtl gives false.
                val reverseDirection = (state.e.getValue() as Orientation) == Orientation.Vertical || isRtl == 0
                val stateChanged = composerImpl.g(state)
                var onDelta = composerImpl.O()
                // onDelta is rebuilt from b7.f_2(25, state) when composerImpl.g reports state as
                // changed or nothing has been stored yet. The new value is then handed to i0.
                if (stateChanged || onDelta == empty) {
                    onDelta = b7.f_2(25, state)
                    composerImpl.i0(onDelta)
                }
                val latestOnDelta = x0.d_2.S(onDelta as Function1<*, *>, composerImpl)
                // dragState is created only when the stored value is the sentinel, and it is built
                // from latestOnDelta rather than onDelta. A change of state alone does not rebuild
                // it.
                var dragState = composerImpl.O()
                if (dragState == empty) {
                    val deltaLambda = i8.x_2(10, latestOnDelta)
                    val created = y.m_2(deltaLambda)
                    composerImpl.i0(created)
                    dragState = created
                }
                val draggable = dragState as f1_2
                val inputsChanged = composerImpl.g(draggable) or composerImpl.g(state)
                var remembered = composerImpl.O()
                // g1_2 is rebuilt when either draggable or state is reported as changed, or when
                // nothing has been stored yet.
                if (inputsChanged || remembered == empty) {
                    remembered = g1_2(draggable, state)
                    composerImpl.i0(remembered)
                }
                val scrollableState = remembered as g1_2
                // The fifth argument is true only when expanded is set and state.b.e() is not
                // 0.0f. data may be null because it is cast to a nullable
                // MutableInteractionSource.
                val result = androidx.compose.foundation.gestures.a_2.b(Modifier.Companion, scrollableState, state.e.getValue() as Orientation, null, expanded && state.b.e() != 0.0f, reverseDirection, null, data as MutableInteractionSource?, null)
                // Balances the Y(805428266) call made at the start of this branch.
                composerImpl.r(false)
                return result
            }
            2 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = (p3 as Constraints).a_3
                val widthState = content as MutableIntState
                val tokenSize = t3_2.a
                // width and maxHeight each come from one MutableIntState combined with the
                // incoming constraints by fe.c_2.
                val width = fe.c_2.G(widthState.e(), constraints)
                val maxHeight = fe.c_2.F((data as MutableIntState).e(), constraints)
                // When expanded is set, both width arguments equal width. Otherwise they are
                // Constraints.j and Constraints.h of the incoming constraints. The next two
                // arguments are 0 and maxHeight.
                val placeable = measurable.E(Constraints.a(constraints, if (expanded) width else Constraints.j(constraints), if (!expanded) Constraints.h(constraints) else width, 0, maxHeight, 4))
                val placeableWidth = placeable.a
                val placeableHeight = placeable.b
                val placementBlock = b0.k(placeable, 13)
                // The result takes exactly the placeable's width and height, has no alignment
                // lines, and uses b0.k(placeable, 13) as the placement block.
                return measureScope.N(placeableWidth, placeableHeight, emptyMap(), placementBlock)
            }
            3 -> {
                val scope = p1 as SliderState
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // content, data and expanded pass straight through; the SliderState argument is
                // not read.
                p7_2.a.a(content as MutableInteractionSource, null, data as SliderColors, expanded, 0L, composer, 196608)
                return Unit
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as Composer
                composerImpl.Y(-891038934)
                // focused is the Boolean held by the State that a.a_2.C returns for content.
                val focused = a.a_2.C(content as InteractionSource, composerImpl, 0).getValue() as Boolean
                val colors = data as e9_2
                val focusedThickness = h9_2.e
                val unfocusedThickness = h9_2.d
                // a1_2.d receives expanded, a fixed false, focused, the colors and the two h9_2
                // thicknesses. Its result is wrapped by i8.x_2(9, ...) and attached through
                // androidx.compose.ui.draw.a_2.c.
                val borderStroke = a1_2.d(expanded, false, focused, colors, focusedThickness, unfocusedThickness, composerImpl, 0)
                val companion = Modifier.Companion
                val indicatorSize = m9_2.a_3
                val result = androidx.compose.ui.draw.a_2.c(companion, i8.x_2(9, borderStroke))
                composerImpl.r(false)
                return result
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as Composer
                composerImpl.Y(-756081143)
                // indication can be null, which is not a w.o0 and so takes the remembering branch
                // below.
                val indication = composerImpl.l(androidx.compose.foundation.d_2.a) as w.j0_2?
                val interactionSource: MutableInteractionSource?
                if (indication is w.o0) {
                    // When indication is a w.o0, no interaction source is remembered and null is
                    // passed on. Both branches pair their Y call with r(false).
                    composerImpl.Y(617140216)
                    composerImpl.r(false)
                    interactionSource = null
                } else {
                    composerImpl.Y(617248189)
                    // Otherwise an a0.l_2 instance is created once, when the stored value is the
                    // sentinel, and reused on later calls.
                    var remembered = composerImpl.O()
                    if (remembered == empty) {
                        remembered = a0.l_2()
                        composerImpl.i0(remembered)
                    }
                    interactionSource = remembered as MutableInteractionSource
                    composerImpl.r(false)
                }
                val companion = Modifier.Companion
                val label = content as String?
                val onClick = data as () -> Unit
                // expanded, label and onClick go straight into androidx.compose.foundation.a_2.d,
                // together with the source and indication chosen above.
                val result = androidx.compose.foundation.a_2.d(companion, interactionSource, indication, expanded, label, null, onClick)
                composerImpl.r(false)
                return result
            }
        }
    }

}
