/*
 * Holds up to seven captured values in shared slots and, when invoked with a composer and a
 * changed mask, acts according to kind. Kind 0 draws a catalog section inline. It builds a
 * full-size column with a header row, made of a header button wired to onBack and a weighted
 * title. Below the header it shows exactly one of: a box for the loading flag, an error box with a
 * retry call, a box with fixed text for an empty list, or a two-column product grid. Kind 1 passes
 * the same captured values to CatalogScreens.CatalogSection, and any other kind passes date-range
 * picker arguments to t0.a3_2.a. Each constructor sets kind and fills the slots in the layout that
 * its invoke branch reads back.
 */
package app.checkout

import app.checkout.RetryAction
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.LayoutWeightElement
import t0.p6_2
import t0.q9_2
import t0.w9_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer

class CatalogSectionLambda : kotlin.jvm.internal.Lambda<Any?>, yf.e_2 {
    /**
     * Only the constructors set kind: 0 for the inline section, 1 for the CatalogSection call and
     * 2 for the date-range picker. invoke treats any value other than 0 and 1 like 2.
     */
    @JvmField val kind: Int
    /**
     * What each slot means depends on kind. For example, first holds errorMessage for kinds 0 and
     * 1 but the DateRangePickerState for kind 2, so a slot must be read under the same kind it was
     * written with.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flag: Boolean
    /**
     * Holds title for kinds 0 and 1, but the Modifier for kind 2.
     */
    @JvmField val third: Any?
    @JvmField val fourth: Function?
    @JvmField val fifth: Any?
    @JvmField val sixth: Function?

    constructor(
        errorMessage: String?,
        items: List<*>?,
        loading: Boolean,
        title: String?,
        onBack: yf.a_2?,
        onItemClick: yf.c_2?,
        onRetry: RetryAction?,
        changed: Int
    ) : super(2) {
        // The kind 1 parameter order matches the argument order of CatalogScreens.CatalogSection
        // in invoke, so each slot passes straight through.
        kind = 1
        first = errorMessage
        second = items
        flag = loading
        third = title
        fourth = onBack
        fifth = onItemClick
        sixth = onRetry
    }

    /**
     * composerArg must be a Composer in every branch. Only kind 0 reads changedArg; kinds 1 and 2
     * pass their own value from x0.d_2.a0 instead.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // The incoming mask is masked with 0xb. For example, changed 2 gives 2, and the
                // S() path is taken if F() also returns true. Changed 3 gives 3, so the section is
                // always drawn.
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
                    (composer as Composer).S()
                } else {
                    val modifierCompanion = Modifier.Companion
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.g(fillMaxSize)
                    // The slots are read under their kind-0 meaning, which is the same layout the
                    // third constructor and the kind 1 constructor both write.
                    val errorMessage = first as String?
                    val items = second as List<*>?
                    val onBack = fourth as yf.a_2?
                    val title = third as String?
                    val onRetry = sixth as RetryAction?
                    val onItemClick = fifth as yf.c_2?
                    val columnArrangement = b0.j.c
                    // Column node: read P and n(), build the modifier through j1.a_2.c, then call
                    // c0(). Next, call m(createNode) when O is true or l0() otherwise, then apply
                    // the measure policy, locals, key hash and modifier through the i2.j setters.
                    // The header row and each box repeat this exact sequence, and each is ended by
                    // a matching r(true).
                    val columnPolicy = b0.w_2.a(columnArrangement, j1.b_2.n, composer, 0)
                    val composerImpl = composer as Composer
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnModifier = j1.a_2.c(fillMaxSize, composer)
                    val createNode = i2.j.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(createNode)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy = i2.j.f
                    x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = i2.j.e
                    x0.d_2.W(columnLocals, composer, setLocals)
                    val setKeyHash = i2.j.g
                    // The key-hash setter runs only when O is true or O() differs from the hash
                    // read before this node started.
                    if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                        qc.d_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = i2.j.d
                    x0.d_2.W(columnModifier, composer, setModifier)
                    // The header starts from d_2.e with 1.0f, then a_2.k applies the 16f and 12f
                    // values to it.
                    val headerModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                    val horizontalPadding = 16f
                    val verticalPadding = 12f
                    val paddedHeaderModifier = androidx.compose.foundation.layout.a_2.k(headerModifier, horizontalPadding, verticalPadding)
                    // The 12f value is reused here as the argument to b0.j.i for the row
                    // arrangement, so changing verticalPadding changes both the padding and this
                    // spacing.
                    val rowPolicy = b0.s1_2.a(b0.j.i(verticalPadding), j1.b_2.l, composer, 54)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowModifier = j1.a_2.c(paddedHeaderModifier, composer)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(createNode)
                    } else {
                        composerImpl.l0()
                    }
                    x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(rowLocals, composer, setLocals)
                    if (composerImpl.O || composerImpl.O() != rowKeyHash) {
                        qc.d_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    x0.d_2.W(rowModifier, composer, setModifier)
                    // The header button gets the onBack captured for this kind and a fixed content
                    // lambda from CatalogComposableSingletons.
                    CatalogScreens.HeaderButton(onBack, null, CatalogComposableSingletons.headerButtonContent, composer, 384)
                    val titleSize = fe.c_2.X(18)
                    val titleWeight = w2.r_2.f
                    if (!(1.0f > 0.0)) {
                        val message = ee.t_2.g("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // The LayoutWeightElement is built with weight 1.0 and fill true, so the title
                    // takes the row width left after the header button.
                    q9_2.b(
                        title, LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                        0L, titleSize, titleWeight, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120788
                    )
                    // Ends the header row. It must come before the branch below so that the state
                    // content is placed in the column, not inside the row.
                    composerImpl.r(true)
                    val centerAlignment = j1.b_2.o
                    // The branches are chosen in a fixed order. With loading true and an error
                    // present, only the loading box is shown. With loading false, an error present
                    // and items null, the error box is shown and items is never touched.
                    if (flag) {
                        // Each branch passes its own key to Z and closes it with r(false).
                        // Branches that open a box also call r(true) first, so the calls stay
                        // paired in each case.
                        composerImpl.Z(-45512041)
                        val boxPolicy = b0.w_2.a(b0.j.e, centerAlignment, composer, 54)
                        val boxKeyHash = composerImpl.P
                        val boxLocals = composerImpl.n()
                        val boxModifier = j1.a_2.c(fillMaxSize, composer)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.m(createNode)
                        } else {
                            composerImpl.l0()
                        }
                        x0.d_2.W(boxPolicy, composer, setMeasurePolicy)
                        x0.d_2.W(boxLocals, composer, setLocals)
                        if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                            qc.d_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        x0.d_2.W(boxModifier, composer, setModifier)
                        // Called with every optional argument left at its default through the mask
                        // 31.
                        p6_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        composerImpl.r(true)
                        // This r(false) pairs with the Z call at the start of the loading branch.
                        composerImpl.r(false)
                    } else if (errorMessage != null) {
                        composerImpl.Z(-45511767)
                        val boxPolicy = b0.w_2.a(b0.j.e, centerAlignment, composer, 54)
                        val boxKeyHash = composerImpl.P
                        val boxLocals = composerImpl.n()
                        val boxModifier = j1.a_2.c(fillMaxSize, composer)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.m(createNode)
                        } else {
                            composerImpl.l0()
                        }
                        x0.d_2.W(boxPolicy, composer, setMeasurePolicy)
                        x0.d_2.W(boxLocals, composer, setLocals)
                        if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                            qc.d_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        x0.d_2.W(boxModifier, composer, setModifier)
                        val colorSchemeLocal = t0.v0_2.a
                        // The error text takes its color from the ColorScheme read via
                        // composer.l(t0.v0_2.a).
                        q9_2.b(
                            errorMessage, null, (composerImpl.l(colorSchemeLocal) as ColorScheme).w, 0L, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 131066
                        )
                        // The retry control receives onRetry and
                        // CatalogComposableSingletons.retryButtonContent. Its modifier reuses the
                        // 16f value as the second of the four a_2.n values.
                        t0.n4_2.j(
                            onRetry, androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, horizontalPadding, 0.0f, 0.0f, 13), false,
                            null, null, null, null, CatalogComposableSingletons.retryButtonContent, composer, 805306416, 508
                        )
                        composerImpl.r(true)
                        composerImpl.r(false)
                    } else if (items!!.isEmpty()) {
                        composerImpl.Z(-45511352)
                        val boxPolicy = b0.w_2.a(b0.j.e, centerAlignment, composer, 54)
                        val boxKeyHash = composerImpl.P
                        val boxLocals = composerImpl.n()
                        val boxModifier = j1.a_2.c(fillMaxSize, composer)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.m(createNode)
                        } else {
                            composerImpl.l0()
                        }
                        x0.d_2.W(boxPolicy, composer, setMeasurePolicy)
                        x0.d_2.W(boxLocals, composer, setLocals)
                        if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                            qc.d_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        x0.d_2.W(boxModifier, composer, setModifier)
                        val typographyLocal = w9_2.a
                        val textStyle = (composerImpl.l(typographyLocal) as Typography).k
                        // The fixed text is escaped in source. It uses the k style of Typography
                        // and CatalogStyle.secondaryTextColor.
                        q9_2.b(
                            "\u0412 \u044d\u0442\u043e\u0439 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u043e\u0432",
                            null, CatalogStyle.secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530
                        )
                        composerImpl.r(true)
                        composerImpl.r(false)
                    } else {
                        composerImpl.Z(-45510876)
                        // Grid branch: d0.a_2(2) gives the grid two columns. The padding is
                        // CatalogStyle.horizontalPadding on the sides and 8f on the top and
                        // bottom, and CatalogStyle.itemSpacing goes through b0.j.i for both
                        // arrangements.
                        val columns = d0.a_2(2)
                        val gridHorizontalPadding = CatalogStyle.horizontalPadding
                        val gridVerticalPadding = 8f
                        val contentPadding = b0.o1_2(gridHorizontalPadding, gridVerticalPadding, gridHorizontalPadding, gridVerticalPadding)
                        val spacing = CatalogStyle.itemSpacing
                        val itemArrangement = b0.j.i(spacing)
                        // Items are non-null here because the !! check in the previous condition
                        // has already run. ProductGridContentLambda with kind 0 receives items and
                        // onItemClick.
                        a.a_2.i(
                            columns, fillMaxSize, null, contentPadding, b0.j.i(spacing), itemArrangement, null, false,
                            ProductGridContentLambda(items, onItemClick, 0), composer, 48, 404
                        )
                        // No box node was opened in this branch, so only the group is closed.
                        composerImpl.r(false)
                    }
                    // Ends the column node that was started before the header row.
                    composerImpl.r(true)
                }
                Unit.a
            }

            // Kind 1 re-calls CatalogScreens.CatalogSection with all captured values. The incoming
            // changedArg is not passed on; x0.d_2.a0(221249) is used instead.
            1 -> {
                val composer = composerArg as Composer
                val errorMessage = first as String?
                val items = second as List<*>?
                val title = third as String?
                val onBack = fourth as yf.a_2?
                val onItemClick = fifth as yf.c_2?
                val onRetry = sixth as RetryAction?
                val updatedChanged = x0.d_2.a0(221249)
                CatalogScreens.CatalogSection(
                    errorMessage, items, flag, title, onBack, onItemClick, onRetry,
                    composer, updatedChanged
                )
                Unit.a
            }

            else -> {
                val composer = composerArg as Composer
                // Kind 2 reads the Modifier from third and the formatter from second. This matches
                // the kind 2 constructor's assignments rather than its parameter order.
                val state = first as DateRangePickerState?
                val modifier = third as Modifier?
                val style = second as DatePickerFormatter?
                val firstContent = fourth as yf.e_2?
                val secondContent = sixth as yf.e_2?
                val colors = fifth as DatePickerColors?
                val updatedChanged = x0.d_2.a0(1)
                // flag, set from enabled, is passed between the two content lambdas and the
                // colors.
                t0.a3_2.a(state, modifier, style, firstContent, secondContent, flag, colors, composer, updatedChanged)
                Unit.a
            }
        }
    }

    /**
     * Sets up the date-range picker call. The slots are filled out of parameter order, and invoke
     * reads them back the same way.
     */
    constructor(
        state: DateRangePickerState?,
        modifier: Modifier?,
        style: DatePickerFormatter?,
        firstContent: yf.e_2?,
        secondContent: yf.e_2?,
        enabled: Boolean,
        colors: DatePickerColors?,
        changed: Int
    ) : super(2) {
        kind = 2
        first = state
        third = modifier
        second = style
        fourth = firstContent
        sixth = secondContent
        flag = enabled
        fifth = colors
    }

    /**
     * Sets kind 0. Its parameter order differs from the kind 1 constructor (loading first, onBack
     * before title, onRetry before onItemClick), so the overloads are told apart by their types.
     * Each value still lands in the same slot as for kind 1.
     */
    constructor(
        loading: Boolean,
        errorMessage: String?,
        items: List<*>?,
        onBack: yf.a_2?,
        title: String?,
        onRetry: RetryAction?,
        onItemClick: yf.c_2?
    ) : super(2) {
        kind = 0
        flag = loading
        first = errorMessage
        second = items
        fourth = onBack
        third = title
        sixth = onRetry
        fifth = onItemClick
    }
}
