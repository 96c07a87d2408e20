/*
 * Renders the orders screen as a Compose function object whose behaviour is fixed by mode. In mode
 * 0 it draws a full-size column with a header built by t0.x_2.c under MenuTokens.myOrdersTitle.
 * Below the header it shows exactly one of four bodies: a loading body, a message with a button, a
 * fixed icon with two text lines, or a lazy list of orders. Any other mode passes every stored
 * field to OrdersScreen, with flags from x0.d_2.a0(27657). The constructors set the fields once,
 * and invoke only reads them.
 */
package app.checkout

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.device.ui.WizardScreenContent

/**
 * Which constructor is used fixes mode; both constructors take the same six values, in different
 * parameter orders.
 */
class OrdersContent : (Composer, Int) -> Unit {
    /**
     * The first constructor sets 1 and the second sets 0; invoke treats every value other than 0
     * as it treats 1.
     */
    val mode: Int
    val items: List<*>
    val loading: Boolean
    /**
     * Shown only when it is non-null, items is empty and the loading branch did not apply.
     */
    val emptyMessage: String?
    val onHeaderAction: () -> Unit
    /**
     * In mode 0 this is used only by the list branch, through LazyListBuilder.
     */
    val onItemClick: (Any?) -> Unit
    /**
     * Passed first to t0.n4_2.j in the emptyMessage branch, together with MenuTokens.retryAction.
     */
    val actionButtonContent: app.http.SwitchLambda

    /**
     * Builds the forwarding variant (mode 1).
     */
    constructor(
        items: List<*>,
        loading: Boolean,
        emptyMessage: String?,
        onHeaderAction: () -> Unit,
        onItemClick: (Any?) -> Unit,
        actionButtonContent: app.http.SwitchLambda,
        changed: Int
    ) {
        mode = 1
        this.items = items
        this.loading = loading
        this.emptyMessage = emptyMessage
        this.onHeaderAction = onHeaderAction
        this.onItemClick = onItemClick
        this.actionButtonContent = actionButtonContent
    }

    /**
     * Builds the drawing variant (mode 0).
     */
    constructor(
        loading: Boolean,
        items: List<*>,
        emptyMessage: String?,
        onHeaderAction: () -> Unit,
        actionButtonContent: app.http.SwitchLambda,
        onItemClick: (Any?) -> Unit
    ) {
        mode = 0
        this.loading = loading
        this.items = items
        this.emptyMessage = emptyMessage
        this.onHeaderAction = onHeaderAction
        this.actionButtonContent = actionButtonContent
        this.onItemClick = onItemClick
    }

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (mode) {
            0 -> {
                // Drawing may be skipped only when the masked bits equal 2: changed 2 or 6
                // qualifies (6 and 0xb = 2), while changed 0 or 3 does not.
                if ((changed and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                val modifierCompanion = Modifier.Companion
                // This one modifier value is reused for the outer column and for every body
                // column, so all of them get the same measurement modifiers.
                val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
                modifierCompanion.g(fillMaxSize)
                // The outer column's policy comes from b0.j.c and j1.b_2.n, while each body column
                // uses b0.j.e with j1.b_2.o.
                val columnPolicy = b0.w_2.a(b0.j.c, j1.b_2.n, composer, 0)
                val columnCompositionLocalMap = composer.P
                val columnCompositionContext = composer.n()
                val columnMeasureModifiers = j1.a_2.c(fillMaxSize, composer)
                val columnEmitNode = i2.j.b
                composer.c0()
                // composer.O chooses between m(columnEmitNode) and l0(); this check and the same
                // node reference appear in four places, so a change here must be made in each of
                // them.
                if (composer.O) {
                    composer.m(columnEmitNode)
                } else {
                    composer.l0()
                }
                x0.d_2.W(columnPolicy, composer, i2.j.f)
                x0.d_2.W(columnCompositionContext, composer, i2.j.e)
                // qc.d_2.v runs when the composer.O property is true or when O() differs from the
                // local map read before; the same condition guards every nested column.
                if (composer.O || composer.O() != columnCompositionLocalMap) {
                    qc.d_2.v(
                        columnCompositionLocalMap,
                        composer,
                        columnCompositionLocalMap,
                        i2.j.g
                    )
                }
                x0.d_2.W(columnMeasureModifiers, composer, i2.j.d)
                val headerPaddingValues = b0.i0_2(0.0f, 0.0f, 0.0f, 0.0f)
                val headerSurfaceColor = Color.g
                val headerContentColor = composer.l(t0.v0_2.a).q
                val headerColors = t0.u9_2.c(headerSurfaceColor, headerContentColor, 0L, composer, 22)
                // The header's extra content is a WizardScreenContent wrapping onHeaderAction,
                // created through f1.b_2.b under key -1369084757.
                val headerActionsBuilder = f1.b_2.b(
                    -1369084757,
                    WizardScreenContent(12, onHeaderAction),
                    composer
                )
                t0.x_2.c(
                    MenuTokens.myOrdersTitle,
                    null,
                    headerActionsBuilder,
                    null,
                    0.0f,
                    headerPaddingValues,
                    headerColors,
                    composer,
                    390,
                    154
                )
                val contentAlignment = j1.b_2.o
                val ordersItems = items
                // The order of the checks sets priority: loading with an empty list wins over
                // emptyMessage, and the last branch shows any non-empty list whatever loading and
                // emptyMessage are. Example: loading true with one order shows the list; loading
                // true with no orders lands here even when emptyMessage is set.
                if (loading && ordersItems.isEmpty()) {
                    composer.Z(-1292962127)
                    val loadingPolicy = b0.w_2.a(b0.j.e, contentAlignment, composer, 54)
                    val loadingLocalMap = composer.P
                    val loadingContext = composer.n()
                    val loadingMods = j1.a_2.c(fillMaxSize, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.m(columnEmitNode)
                    } else {
                        composer.l0()
                    }
                    x0.d_2.W(loadingPolicy, composer, i2.j.f)
                    x0.d_2.W(loadingContext, composer, i2.j.e)
                    if (composer.O || composer.O() != loadingLocalMap) {
                        qc.d_2.v(loadingLocalMap, composer, loadingLocalMap, i2.j.g)
                    }
                    x0.d_2.W(loadingMods, composer, i2.j.d)
                    // The loading body holds only this one call, with default arguments.
                    t0.p6_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    // Every branch that opens its own column ends with r(true) then r(false); the
                    // list branch opens no column and ends with r(false) alone.
                    composer.r(true)
                    composer.r(false)
                } else {
                    val emptyLabel = emptyMessage
                    // Reached when loading is false or items is non-empty; a non-null emptyMessage
                    // matters only when the list is also empty.
                    if (emptyLabel != null && ordersItems.isEmpty()) {
                        // Message with an action button below it
                        composer.Z(-1292961833)
                        val emptyPolicy = b0.w_2.a(b0.j.e, contentAlignment, composer, 54)
                        val emptyLocalMap = composer.P
                        val emptyContext = composer.n()
                        val emptyMods = j1.a_2.c(fillMaxSize, composer)
                        composer.c0()
                        if (composer.O) {
                            composer.m(columnEmitNode)
                        } else {
                            composer.l0()
                        }
                        x0.d_2.W(emptyPolicy, composer, i2.j.f)
                        x0.d_2.W(emptyContext, composer, i2.j.e)
                        if (composer.O || composer.O() != emptyLocalMap) {
                            qc.d_2.v(emptyLocalMap, composer, emptyLocalMap, i2.j.g)
                        }
                        x0.d_2.W(emptyMods, composer, i2.j.d)
                        // The message colour is field w of the scheme read through t0.v0_2.a, not
                        // field q, which the header uses.
                        val emptyColor = composer.l(t0.v0_2.a).w
                        t0.q9_2.b(emptyLabel, null, emptyColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                        // Only the top side is non-zero (16), which separates the button from the
                        // message above it.
                        val emptyActionRow = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13)
                        t0.n4_2.j(
                            actionButtonContent,
                            emptyActionRow,
                            false,
                            null,
                            null,
                            null,
                            null,
                            MenuTokens.retryAction,
                            composer,
                            805306416,
                            508
                        )
                        composer.r(true)
                        composer.r(false)
                    } else if (ordersItems.isEmpty()) {
                        composer.Z(-1292961420)
                        val plainPolicy = b0.w_2.a(b0.j.e, contentAlignment, composer, 54)
                        val plainLocalMap = composer.P
                        val plainContext = composer.n()
                        val plainMods = j1.a_2.c(fillMaxSize, composer)
                        composer.c0()
                        if (composer.O) {
                            composer.m(columnEmitNode)
                        } else {
                            composer.l0()
                        }
                        x0.d_2.W(plainPolicy, composer, i2.j.f)
                        x0.d_2.W(plainContext, composer, i2.j.e)
                        if (composer.O || composer.O() != plainLocalMap) {
                            qc.d_2.v(plainLocalMap, composer, plainLocalMap, i2.j.g)
                        }
                        x0.d_2.W(plainMods, composer, i2.j.d)
                        // The Outlined.LocalShipping icon is built once and cached
                        var localShippingIcon = n1.a_2.o
                        // n1.a_2.o acts as a shared cache: the first composition that reaches this
                        // branch builds the icon from the path commands below and stores it, and
                        // later compositions reuse the stored value.
                        if (localShippingIcon == null) {
                            // The builder gets the name Outlined.LocalShipping and 24 by 24 sizes;
                            // Color.b is the fill for the path attached at the end.
                            val iconBuilder = w1.e_2("Outlined.LocalShipping", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val iconFill = q1.v1_2(Color.b)
                            val iconPath = ah.h0_2(2)
                            iconPath.m(20.0f, 8.0f)
                            iconPath.j(-3.0f)
                            iconPath.k(17.0f, 4.0f)
                            iconPath.k(3.0f, 4.0f)
                            iconPath.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            iconPath.s(11.0f)
                            iconPath.j(2.0f)
                            iconPath.h(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                            iconPath.o(3.0f, -1.34f, 3.0f, -3.0f)
                            iconPath.j(6.0f)
                            iconPath.h(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                            iconPath.o(3.0f, -1.34f, 3.0f, -3.0f)
                            iconPath.j(2.0f)
                            iconPath.s(-5.0f)
                            iconPath.l(-3.0f, -4.0f)
                            iconPath.f()
                            iconPath.m(19.5f, 9.5f)
                            iconPath.l(1.96f, 2.5f)
                            iconPath.k(17.0f, 12.0f)
                            iconPath.k(17.0f, 9.5f)
                            iconPath.j(2.5f)
                            iconPath.f()
                            iconPath.m(6.0f, 18.0f)
                            iconPath.h(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                            iconPath.o(0.45f, -1.0f, 1.0f, -1.0f)
                            iconPath.o(1.0f, 0.45f, 1.0f, 1.0f)
                            iconPath.o(-0.45f, 1.0f, -1.0f, 1.0f)
                            iconPath.f()
                            iconPath.m(8.22f, 15.0f)
                            iconPath.h(-0.55f, -0.61f, -1.33f, -1.0f, -2.22f, -1.0f)
                            iconPath.o(-1.67f, 0.39f, -2.22f, 1.0f)
                            iconPath.k(3.0f, 15.0f)
                            iconPath.k(3.0f, 6.0f)
                            iconPath.j(12.0f)
                            iconPath.s(9.0f)
                            iconPath.k(8.22f, 15.0f)
                            iconPath.f()
                            iconPath.m(18.0f, 18.0f)
                            iconPath.h(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                            iconPath.o(0.45f, -1.0f, 1.0f, -1.0f)
                            iconPath.o(1.0f, 0.45f, 1.0f, 1.0f)
                            iconPath.o(-0.45f, 1.0f, -1.0f, 1.0f)
                            iconPath.f()
                            // The path is attached only after all of its commands have run;
                            // iconBuilder.b() then produces the value that is cached.
                            w1.e_2.a(iconBuilder, iconPath.a, iconFill)
                            localShippingIcon = iconBuilder.b()
                            n1.a_2.o = localShippingIcon
                        }
                        // The icon uses a 56-unit size modifier and AppColors2.mutedColor, a
                        // colour the subtitle below also uses.
                        val iconModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion, 56.0f)
                        val accentTextColor = AppColors2.mutedColor
                        t0.a4_2.b(localShippingIcon, null, iconModifier, accentTextColor, composer, 432, 0)
                        val headingStyle = composer.l(t0.w9_2.a).h
                        val headingMods = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13)
                        // The heading uses text style h from t0.w9_2.a and 16 units of top
                        // padding, as the message button does.
                        t0.q9_2.b("\u041f\u043e\u043a\u0430 \u043d\u0435\u0442 \u0437\u0430\u043a\u0430\u0437\u043e\u0432", headingMods, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 196662, 0, 65500)
                        val subtitleStyle = composer.l(t0.w9_2.a).k
                        // The subtitle gets 32 units on both sides and 8 on top.
                        val subtitlePadding = 32.0f
                        t0.q9_2.b(
                            "\u041e\u0444\u043e\u0440\u043c\u0438\u0442\u0435 \u0437\u0430\u043a\u0430\u0437 \u0432 \u043c\u0430\u0440\u043a\u0435\u0442\u043f\u043b\u0435\u0439\u0441\u0435 \u2014 \u043e\u043d \u043f\u043e\u044f\u0432\u0438\u0442\u0441\u044f \u0437\u0434\u0435\u0441\u044c.",
                            androidx.compose.foundation.layout.a_2.n(
                                modifierCompanion,
                                subtitlePadding,
                                8.0f,
                                subtitlePadding,
                                0.0f,
                                8
                            ),
                            accentTextColor,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            subtitleStyle,
                            composer,
                            6,
                            0,
                            65528
                        )
                        composer.r(true)
                        composer.r(false)
                    } else {
                        composer.Z(-1292960500)
                        val listModifier = b0.z_2.b(modifierCompanion)
                        val horizontalPadding = AppColors2.screenPadding
                        // The same 12 is also passed to b0.j.i for listVerticalArrangement, so
                        // changing verticalPadding changes both.
                        val verticalPadding = 12.0f
                        val listContentPadding = b0.o1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        val listVerticalArrangement = b0.j.i(verticalPadding)
                        // LazyListBuilder receives the untyped list and onItemClick, and it
                        // decides what value reaches onItemClick.
                        val orderItemsBlock = LazyListBuilder(ordersItems, onItemClick, 1)
                        c6.f_2.g(
                            listModifier,
                            null,
                            listContentPadding,
                            listVerticalArrangement,
                            null,
                            null,
                            false,
                            orderItemsBlock,
                            composer,
                            24576,
                            234
                        )
                        composer.r(false)
                    }
                }
                composer.r(true)
            }
            else -> {
                // Restarts the screen with updated changed flags
                val restartFlags = x0.d_2.a0(27657)
                // All six fields are passed unchanged; the first constructor's changed argument
                // plays no part here.
                OrdersScreen(items, loading, emptyMessage, onHeaderAction, onItemClick, actionButtonContent, composer, restartFlags)
            }
        }
    }
}
