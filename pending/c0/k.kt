/*
 * Packs many small composable content lambdas into one two-argument class: a constructor fixes id,
 * captured and number, and invoke casts its first argument to Composer and runs the case chosen by
 * id, with cases 0 to 14 and a fallback for any other id. Most cases hand captured and number to
 * one composable, either as an argument or folded into the flags given to x0.d_2.a0. Cases 0, 4
 * and 12 split the index in number into an interval and a local index, case 1 emits a layout node
 * by hand, and case 14 shows three menu items with remembered click handlers.
 */
package c0

import app.ui.s1_2
import checkout.ActionButton
import checkout.StateContent
import checkout.StateSummary
import app.checkout.StateUpdateLambda
import checkout.StoreSection
import common.ScreenStateView
import components.TimelineEventItem
import components.TopicSubscribeSection
import data.ScreenState
import icons.VectorIcon
import kotlin.jvm.internal.Lambda
import menu.MenuItem
import app.about.StateUpdater
import profile.notificationsColor
import profile.securityColor
import profile.settingsColor
import q1.v1_2
import screens.DeviceValue
import app.device.ui.NavTransitionLambda
import app.device.ui.NavigationLambda
import app.device.ui.RegenScreens
import app.device.ui.ScreenContentLambda
import app.device.ui.TopicSubscribeAction
import app.data.dto.ServiceAnalyticsDto
import app.data.dto.ServiceTimelineEventDto
import settings.AnalyticsItem
import app.marketplace.StoreDto
import t0.n4_2
import t0.q9_2
import t0.w9_2
import x0.r0
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Composable content lambdas sharing one class; [id] selects the body run by [invoke],
 * [captured] and [number] are the values each body works on.
 */
class k : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Chooses the branch in invoke: values 0 to 14 have their own cases, and any other value falls
     * to the else case that draws an ImageVector. It is set once per constructor and never
     * changed.
     */
    @JvmField
    val id: Int

    /**
     * Holds the single object a case works on, typed only as Any?. Each case casts it to the type
     * that case expects, so the value must match the id or the cast throws on the first invoke.
     */
    @JvmField
    val captured: Any?

    @JvmField
    val number: Int

    /**
     * Builds a case-2 lambda: list becomes captured, and number is later passed to ScreenList.
     */
    constructor(number: Int, ignored: Int, modifier: Modifier?, list: List<*>?) : super(2) {
        id = 2
        captured = list
        this.number = number
    }

    /**
     * Arguments arrive as Any? because the class implements the generic two-argument function
     * type. The first must be a Composer, and the second must be a Number of change flags wherever
     * a case reads it.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (id) {
            0 -> {
                val composer = composerArg as Composer
                // Skip test shared by the item cases: when the low two bits of the flags equal 2
                // and composerImpl.F() is true, composerImpl.S() runs and nothing is drawn. For
                // example, flags 6 give 6 and 3 = 2 and may skip, while flags 7 give 3 and always
                // draw.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                val provider = captured as m_2
                // Looks up the interval holding the global item index. With an interval whose a is
                // 5, number 7 becomes local index 2 on the next line, and that local index is what
                // the interval's content receives.
                val interval: e0.j = provider.b.b.k(number)
                val localIndex = number - interval.a
                (interval.c as g_2).c.e(provider.c, localIndex, composer, 0)
            }
            1 -> {
                val composer = composerArg as Composer
                // This case masks with 0xb rather than 3, so bit 3 of the flags also blocks the
                // skip. Flags 2 can skip, but flags 10 cannot, because 10 and 0xb = 10.
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                val modifierCompanion: Modifier.Companion = Modifier.Companion
                // The row modifier starts from Modifier.Companion, is first passed to a_2.a with
                // NavTransitionLambda.layerBlock, and that result is then passed to a_2.l with
                // 0.0f, 6 and 1.
                val rowModifier: Modifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.ui.graphics.a_2.a(modifierCompanion, NavTransitionLambda.layerBlock),
                    0.0f, 6, 1
                )
                // Spacing of 4 between children; it is handed, together with j1.b_2.l, to s1_2.a
                // to obtain the measure policy for the emitted node.
                val spacing: Arrangement.HorizontalOrVertical = b0.j.i(4)
                val onNavigate = captured as NavigationLambda
                val measurePolicy: MeasurePolicy = s1_2.a(spacing, j1.b_2.l, composer, 54)
                val composerImpl = composer as Composer
                val compositeKeyHash = composerImpl.P
                val localMap: CompositionLocalMap = composerImpl.n()
                val materialized: Modifier = j1.a_2.c(rowModifier, composer)
                val nodeFactory: i2.i_2 = i2.j.b
                // Node emission runs in a fixed order: c0 first, then either m(nodeFactory) when
                // composerImpl.O is true or l0 otherwise, then the measure policy, local map, key
                // hash and modifier go to their i2.j setters. The children follow, and r(true)
                // ends this case.
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setCompositeKeyHash: i2.h_2 = i2.j.g
                // The key hash setter runs when composerImpl.O is true, or when the value read
                // from O() differs from the hash taken at the start of this case; otherwise it is
                // not called.
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    qc.d_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                // First child: n4_2.h receives the navigation callback, a modifier from d_2.o with
                // 48, and a composable slot wrapping ScreenContentLambda(number, 1), so number
                // also reaches that nested lambda.
                n4_2.h(
                    onNavigate, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 48), false, null,
                    f1.b_2.b(524352434, ScreenContentLambda(number, 1), composer), composer, 196656, 28
                )
                val typographyLocal: ProvidableCompositionLocal<*> = w9_2.a
                // Second child: a fixed title text styled with field f of the Typography read from
                // the w9_2.a composition local.
                q9_2.b(
                    "Устройства", null, 0L, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, ((composer as Composer).l(typographyLocal) as Typography).f, composer, 6, 0, 65534
                )
                // Pairs with c0 above and must stay after both children, so that both are emitted
                // between the two calls.
                composerImpl.r(true)
            }
            2 -> {
                val composer = composerArg as Composer
                // The list is passed through an unchecked cast. The flags for ScreenList are the
                // constant a0(9), while number goes in as a separate argument.
                @Suppress("UNCHECKED_CAST")
                RegenScreens.ScreenList(captured as List<Nothing>, number, composer, x0.d_2.a0(9))
            }
            3 -> {
                val composer = composerArg as Composer
                // Flags come from number or 1, which sets the lowest bit: number 4 gives a0(5),
                // and number 5 also stays a0(5). Cases 6 to 11, case 13 and the fallback use the
                // same pattern.
                DeviceValue(captured as Double?, composer, x0.d_2.a0(number or 1))
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                // Grid variant of case 0: the interval comes from captured.b.c, and content is
                // field d of the interval's d0.f_2 value, called with LazyGridItemScope.a and
                // flags 6 instead of 0.
                val interval: e0.j = (captured as LazyGridItemProvider).b.c.k(number)
                val localIndex = number - interval.a
                val content: f1.a_2 = (interval.c as d0.f_2).d
                content.e(LazyGridItemScope.a, localIndex, composer, 6)
            }
            5 -> {
                val composer = composerArg as Composer
                // As in case 2, the flags are fixed at a0(9), and number is passed separately as
                // the second argument of AnalyticsItem.
                AnalyticsItem(captured as ServiceAnalyticsDto, number, composer, x0.d_2.a0(9))
            }
            6 -> {
                val composer = composerArg as Composer
                TopicSubscribeSection(captured as TopicSubscribeAction, composer, x0.d_2.a0(number or 1))
            }
            7 -> {
                val composer = composerArg as Composer
                TimelineEventItem(captured as ServiceTimelineEventDto, composer, x0.d_2.a0(number or 1))
            }
            8 -> {
                val composer = composerArg as Composer
                StoreSection(captured as StoreDto, composer, x0.d_2.a0(number or 1))
            }
            9 -> {
                val composer = composerArg as Composer
                ActionButton(captured as yf.a_2, composer, x0.d_2.a0(number or 1))
            }
            10 -> {
                val composer = composerArg as Composer
                StateContent(captured as StateUpdateLambda, composer, x0.d_2.a0(number or 1))
            }
            11 -> {
                val composer = composerArg as Composer
                StateSummary(captured as StateUpdateLambda, composer, x0.d_2.a0(number or 1))
            }
            12 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                // Pager variant of case 0: the interval list comes from calling S() on captured.b,
                // and content runs with f0.v_2.a as its first argument and flags 0.
                val interval: e0.j = (captured as PagerLazyLayoutItemProvider).b.S().k(number)
                val localIndex = number - interval.a
                val content: yf.g_2 = (interval.c as f0.m_2).b
                content.e(f0.v_2.a, localIndex, composer, 0)
            }
            13 -> {
                val composer = composerArg as Composer
                ScreenStateView(captured as ScreenState, composer, x0.d_2.a0(number or 1))
            }
            14 -> {
                val composer = composerArg as Composer
                // Reads the flags and casts state before the skip test; state is used only by the
                // three StateUpdater handlers below.
                val changed = (changedArg as Number).toInt()
                val state = captured as MutableState<Any?>
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                // Each of the three menu items follows the same sequence: icon, tint, Z with its
                // own key, a remembered handler, r(false), then MenuItem.
                val notificationsIcon: ImageVector = n1.m_2.V()
                val notificationsTint = notificationsColor
                val composerImpl = composer as Composer
                composerImpl.Z(1593474071)
                var rememberedNotifications: Any? = composerImpl.O()
                val empty: r0 = x0.l_2.b
                // The handler is built only when the slot read by O() still holds the x0.l_2.b
                // sentinel, and it is then stored with i0. Later recompositions therefore reuse
                // the same StateUpdater instead of creating a new one each pass.
                if (rememberedNotifications === empty) {
                    // StateUpdater ids 14, 15 and 16 tell the three items apart while all of them
                    // share the same state.
                    rememberedNotifications = StateUpdater(14, state)
                    composerImpl.i0(rememberedNotifications)
                }
                val onNotificationsClick = rememberedNotifications as yf.a_2
                composerImpl.r(false)
                // Only this first item receives this.number and false; the other two items pass
                // true and 0 in those positions.
                MenuItem(
                    notificationsIcon, "Уведомления", notificationsTint, onNotificationsClick, false,
                    this.number, composerImpl, 3504, 16
                )
                val securityIcon: ImageVector = n1.e_2.p()
                val securityTint = securityColor
                composerImpl.Z(1593474384)
                var rememberedSecurity: Any? = composerImpl.O()
                if (rememberedSecurity === empty) {
                    rememberedSecurity = StateUpdater(15, state)
                    composerImpl.i0(rememberedSecurity)
                }
                val onSecurityClick = rememberedSecurity as yf.a_2
                composerImpl.r(false)
                MenuItem(
                    securityIcon, "Безопасность", securityTint, onSecurityClick,
                    true, 0, composerImpl, 28080, 32
                )
                // The settings icon is built once and cached in its static field.
                var settingsIcon: ImageVector? = n1.m_2.k_2
                // The icon is built only while the static field is null; once it is set, later
                // passes reuse the stored ImageVector.
                if (settingsIcon == null) {
                    // The builder is named Filled.Settings and receives four 24.0f size arguments.
                    val builder = w1.e_2("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = w1.h0_2.a
                    val black = Color.b
                    val fill = v1_2(black)
                    // The path starts at 19.14, 12.94 and has two closed subpaths. The first
                    // returns to its start point with k and is closed by f(); the second starts
                    // with m at 12.0, 15.6 and is also closed by f().
                    val path: PathBuilder = ee.t_2.d(Path.Companion, 19.14f, 12.94f)
                    path.h(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                    path.h(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                    path.l(2.03f, -1.58f)
                    path.h(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                    path.l(-1.92f, -3.32f)
                    path.h(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                    path.l(-2.39f, 0.96f)
                    path.h(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                    path.k(14.4f, 2.81f)
                    path.h(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                    path.j(-3.84f)
                    path.h(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                    path.k(9.25f, 5.35f)
                    path.g(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                    path.k(5.24f, 5.33f)
                    path.h(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                    path.k(2.74f, 8.87f)
                    path.g(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
                    path.l(2.03f, 1.58f)
                    path.g(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
                    path.o(0.02f, 0.64f, 0.07f, 0.94f)
                    path.l(-2.03f, 1.58f)
                    path.h(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                    path.l(1.92f, 3.32f)
                    path.h(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                    path.l(2.39f, -0.96f)
                    path.h(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                    path.l(0.36f, 2.54f)
                    path.h(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                    path.j(3.84f)
                    path.h(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                    path.l(0.36f, -2.54f)
                    path.h(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                    path.l(2.39f, 0.96f)
                    path.h(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                    path.l(1.92f, -3.32f)
                    path.h(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                    path.k(19.14f, 12.94f)
                    path.f()
                    path.m(12.0f, 15.6f)
                    path.h(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                    path.o(1.62f, -3.6f, 3.6f, -3.6f)
                    path.o(3.6f, 1.62f, 3.6f, 3.6f)
                    path.n(13.98f, 15.6f, 12.0f, 15.6f)
                    path.f()
                    // The finished path is added to the builder with a solid black fill, and b()
                    // then produces the icon.
                    w1.e_2.a(builder, path.a, fill)
                    settingsIcon = builder.b()
                    // The static field is assigned only after the whole icon is built, so it never
                    // holds a half-built icon.
                    n1.m_2.k_2 = settingsIcon
                }
                val settingsTint = settingsColor
                composerImpl.Z(1593474689)
                var rememberedSettings: Any? = composerImpl.O()
                if (rememberedSettings === empty) {
                    rememberedSettings = StateUpdater(16, state)
                    composerImpl.i0(rememberedSettings)
                }
                val onSettingsClick = rememberedSettings as yf.a_2
                composerImpl.r(false)
                // Last item; it passes the same true and 0 arguments as the security item.
                MenuItem(
                    settingsIcon,
                    "Настройки профиля",
                    settingsTint, onSettingsClick, true, 0, composerImpl, 28080, 32
                )
            }
            else -> {
                // Fallback for every id outside 0 to 14: captured must be an ImageVector.
                val composer = composerArg as Composer
                VectorIcon(captured as ImageVector, composer, x0.d_2.a0(number or 1))
            }
        }
        // All paths return Unit, including the early skip returns.
        return Unit
    }

    /**
     * Builds the case-14 menu lambda; number reaches only the first MenuItem.
     */
    constructor(number: Int, state: MutableState<Any?>?) : super(2) {
        id = 14
        this.number = number
        captured = state
    }

    /**
     * General constructor: any id may be paired with any value, so the caller must match captured
     * to the cast that the chosen case performs.
     */
    constructor(captured: Any?, number: Int, id: Int) : super(2) {
        this.id = id
        this.captured = captured
        this.number = number
    }

    /**
     * Case-5 constructor: analytics becomes captured, and number is later passed to AnalyticsItem.
     */
    constructor(analytics: ServiceAnalyticsDto?, number: Int, ignored: Int) : super(2) {
        id = 5
        captured = analytics
        this.number = number
    }
}
