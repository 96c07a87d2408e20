/*
 * Emits one of thirty fixed pieces of shop UI content, chosen by the id that each instance
 * carries. Most branches pass a constant Russian label to q9_2.b. A few also add an icon, a spacer
 * or a column node around a child. The companion holds thirty shared instances, each built with
 * arity 3 and a distinct id from 0 to 29, so callers pick a piece of content by picking an
 * instance. Every call goes through invoke, which casts its arguments, may return early through
 * composer.S() and otherwise dispatches once on id. The only mutable state shared across calls is
 * the cached vector in n1.m_2.b, written by id 17.
 */
package app.checkout

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.layout.NodeUpdates
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import t0.p6_2
import t0.q9_2
import t0.w9_2

/**
 * Instances differ only by id. The arity is handed unchanged to Lambda, and every companion
 * instance passes 3, matching the three parameters of invoke.
 */
class ShopScreenLambda(arity: Int, @JvmField val id: Int) : Lambda<Unit>(arity),
    Function3<Any?, Any?, Any?, Unit> {

    /**
     * Expects p2 to be a Composer and p3 a Number. Any other runtime type makes the casts below
     * throw ClassCastException before any branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Пропуск рекомпозиции, если параметры не изменились
        if ((changed and 0x51) == 16) {
            if (composer.F()) {
                // After S() the method returns, so no branch emits anything on this call.
                composer.S()
                return
            }
        }
        // Only the constructor id decides the output. Ids 0 to 28 have their own branch, and any
        // other value, including 29, falls to else.
        when (id) {
            0 -> {
                // Branches 0, 2, 3, 12 and 17 each pass a value from fe.c_2.X as the fourth
                // argument of the text call, with the literals 15, 17, 14, 12 and 13. The value is
                // recomputed on every run of the branch.
                val fontSize = fe.c_2.X(15)
                q9_2.b(
                    "Перейти к оформлению",
                    androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 0.0f, 2f, 1), Color.d, fontSize,
                    w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200118, 0, 131024
                )
            }
            // Shares its label with id 16, but passes w2.r_2.e fifth and uses different trailing
            // integers, so the two calls are not interchangeable.
            1 -> q9_2.b(
                "Перейти в маркетплейс", null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 196614, 0, 131038
            )
            2 -> {
                val fontSize = fe.c_2.X(17)
                val modifier = Modifier.Companion
                // The same padding value goes into both positions of a_2.k.
                val padding = 16f
                q9_2.b(
                    "Доступны для заказа",
                    androidx.compose.foundation.layout.a_2.k(modifier, padding, padding), 0L, fontSize, w2.r_2.f,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131028
                )
            }
            3 -> {
                val fontSize = fe.c_2.X(14)
                q9_2.b(
                    "Купить", null, 0L, fontSize, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    199686, 0, 131030
                )
            }
            // Ids 4 to 11, 13 to 16, 21, 22, 26 and the else branch all use this shape. Only the
            // label varies, and each ends with 6, 0, 131070.
            4 -> q9_2.b(
                "Повторить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            5 -> q9_2.b(
                "Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            6 -> q9_2.b(
                "Сохранить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            // Makes the same call as ids 5 and 8, so these three instances produce identical
            // output.
            7 -> q9_2.b(
                "Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            8 -> q9_2.b(
                "Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            9 -> q9_2.b(
                "Применить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            10 -> q9_2.b(
                "Закрыть", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            11 -> q9_2.b(
                "Добавить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            // Differs from the plain shape only by passing fe.c_2.X(12) fourth, which comes with
            // 3078 and 131062 instead of 6 and 131070.
            12 -> q9_2.b(
                "Сбросить", null, 0L, fe.c_2.X(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                3078, 0, 131062
            )
            13 -> q9_2.b(
                "Сохранить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            14 -> q9_2.b(
                "Перейти к заказу", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                6, 0, 131070
            )
            15 -> q9_2.b(
                "Мои заказы", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            16 -> q9_2.b(
                "Перейти в маркетплейс", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                6, 0, 131070
            )
            17 -> {
                // Иконка корзины строится один раз и кешируется
                var cartIcon = n1.m_2.b
                // This block runs only while n1.m_2.b is null. Once the store at its end runs,
                // every later id 17 call skips the path steps, because nothing here sets the field
                // back to null.
                if (cartIcon == null) {
                    // The builder is named by the string literal and given 24.0f for all four size
                    // arguments.
                    val builder = w1.e_2("Filled.AddShoppingCart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = q1.v1_2(Color.b)
                    // The calls below fall into four groups, each opened by m and closed by f.
                    // They are all recorded on this one path object before path.a is handed to the
                    // builder, so their order must be kept.
                    val path = ah.h0_2(2)
                    path.m(11.0f, 9.0f)
                    path.j(2.0f)
                    path.k(13.0f, 6.0f)
                    path.j(3.0f)
                    path.k(16.0f, 4.0f)
                    path.j(-3.0f)
                    path.k(13.0f, 1.0f)
                    path.j(-2.0f)
                    path.s(3.0f)
                    path.k(8.0f, 4.0f)
                    path.s(2.0f)
                    path.j(3.0f)
                    path.s(3.0f)
                    path.f()
                    path.m(7.0f, 18.0f)
                    path.h(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.n(5.9f, 22.0f, 7.0f, 22.0f)
                    path.o(2.0f, -0.9f, 2.0f, -2.0f)
                    path.o(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.f()
                    path.m(17.0f, 18.0f)
                    path.h(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.o(0.89f, 2.0f, 1.99f, 2.0f)
                    path.o(2.0f, -0.9f, 2.0f, -2.0f)
                    path.o(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.f()
                    path.m(7.17f, 14.75f)
                    path.l(0.03f, -0.12f)
                    path.l(0.9f, -1.63f)
                    path.j(7.45f)
                    path.h(0.75f, 0.0f, 1.41f, -0.41f, 1.75f, -1.03f)
                    path.l(3.86f, -7.01f)
                    path.k(19.42f, 4.0f)
                    path.j(-0.01f)
                    path.l(-1.1f, 2.0f)
                    path.l(-2.76f, 5.0f)
                    path.k(8.53f, 11.0f)
                    path.l(-0.13f, -0.27f)
                    path.k(6.16f, 6.0f)
                    path.l(-0.95f, -2.0f)
                    path.l(-0.94f, -2.0f)
                    path.k(1.0f, 2.0f)
                    path.s(2.0f)
                    path.j(2.0f)
                    path.l(3.6f, 7.59f)
                    path.l(-1.35f, 2.45f)
                    path.h(-0.16f, 0.28f, -0.25f, 0.61f, -0.25f, 0.96f)
                    path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.j(12.0f)
                    path.s(-2.0f)
                    path.k(7.42f, 15.0f)
                    path.h(-0.13f, 0.0f, -0.25f, -0.11f, -0.25f, -0.25f)
                    path.f()
                    // path.a and the fill are added to the builder before b() produces the value
                    // that gets cached.
                    w1.e_2.a(builder, path.a, fill)
                    cartIcon = builder.b()
                    // Writing the result back to the static field is what lets later invocations
                    // take the cached branch.
                    n1.m_2.b = cartIcon
                }
                val modifier = Modifier.Companion
                val iconSize = androidx.compose.foundation.layout.d_2.o(modifier, 18f)
                // The same tint is used for the icon and for the label, so both take
                // AppColors.m3_onSurface.
                val tint = AppColors.m3_onSurface
                t0.a4_2.b(cartIcon, null, iconSize, tint, composer, 432, 0)
                // Placed after the icon call and before the text call, so it sits between them in
                // emission order.
                b0.c_2.b(androidx.compose.foundation.layout.d_2.s(modifier, 6f), composer)
                val fontSize = fe.c_2.X(13)
                q9_2.b(
                    "В корзину", null, tint, fontSize, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    199686, 0, 131026
                )
            }
            18 -> b0.c_2.b(androidx.compose.foundation.layout.d_2.g(Modifier.Companion, 8f), composer)
            19 -> {
                // Колонка: создание или переиспользование узла макета
                val modifier = androidx.compose.foundation.layout.a_2.k(Modifier.Companion, AppColors.screenPadding, 8f)
                val measurePolicy = b0.w_2.a(b0.j.c, j1.b_2.n, composer, 0)
                // keyHash is read from composer.P before any node work, so the comparison below
                // uses the value from the start of this branch.
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = j1.a_2.c(modifier, composer)
                val factory = i2.j.b
                // c0() comes before the node step and r(true) after the child call. The header
                // call must stay between these two calls, as in branch 20.
                composer.c0()
                // composer.O picks the path: when true, factory is passed to m(), otherwise l0()
                // runs. The same flag also forces the key-hash update below.
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                // The three W calls pass the measure policy, locals and materialized modifier with
                // the entries i2.j.f, i2.j.e and i2.j.d. The key-hash step sits between the second
                // and third, and branch 20 keeps the same order.
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(locals, composer, i2.j.e)
                val setKeyHash = i2.j.g
                // The update runs when O is true or when composer.O() differs from the captured
                // keyHash. For example, with O false and O() equal to keyHash, the call is
                // skipped.
                if (composer.O || composer.O() != keyHash) {
                    NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                // The header receives ShopScreenSlots.headerAction as its third argument and 390
                // as its trailing integer.
                ShopSections.sectionHeader(
                    "Популярные товары", null, ShopScreenSlots.headerAction, composer, 390
                )
                composer.r(true)
            }
            20 -> {
                // Колонка: создание или переиспользование узла макета
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f), 24f
                )
                // Follows the same sequence as branch 19, except for j1.b_2.o with 48, a different
                // modifier chain, and p6_2.a as the only child.
                val measurePolicy = b0.w_2.a(b0.j.c, j1.b_2.o, composer, 48)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = j1.a_2.c(modifier, composer)
                val factory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(locals, composer, i2.j.e)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != keyHash) {
                    NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                // The single child call sits after the last W call and before r(true), matching
                // the placement of the header in branch 19.
                p6_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                composer.r(true)
            }
            21 -> q9_2.b(
                "Повторить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            22 -> q9_2.b(
                "Обновить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            23 -> {
                val typographyLocal = w9_2.a
                // composer.l with w9_2.a yields an object whose k field supplies the style.
                // Branches 24 and 27 read g and n from the same kind of object.
                val style = (composer.l(typographyLocal)).k
                val color = AppColors.mutedText
                // The modifier chain is built inside out: d_2.e on Modifier.Companion first, then
                // two a_2.l wraps, with the outer one taking AppColors.screenPadding.
                q9_2.b(
                    "Товары не загружены",
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f), 0.0f, 40f, 1
                        ),
                        AppColors.screenPadding, 0.0f, 2
                    ),
                    color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 65528
                )
            }
            24 -> {
                val typographyLocal = w9_2.a
                val style = (composer.l(typographyLocal)).g
                // Passes w2.r_2.f fifth together with a style read from the composer. Branch 2
                // also passes w2.r_2.f, but with no style.
                q9_2.b(
                    "Все магазины", null, 0L, 0L, w2.r_2.f, 0L, null, null, 0L, 0, false, 0, 0, style, composer,
                    196614, 0, 65502
                )
            }
            25 -> {
                val fontWeight = w2.r_2.d
                q9_2.b(
                    "Отмена", null, AppColors.m3_onSurface, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 196614, 0, 131034
                )
            }
            26 -> q9_2.b(
                "Повторить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            27 -> {
                // The vector comes from n1.a_2.x() rather than being built inside this class,
                // unlike id 17.
                val copyIcon = n1.a_2.x()
                val modifier = Modifier.Companion
                t0.a4_2.b(copyIcon, null, androidx.compose.foundation.layout.d_2.o(modifier, 16f), 0L, composer, 432, 8)
                b0.c_2.b(androidx.compose.foundation.layout.d_2.s(modifier, 6f), composer)
                val typographyLocal = w9_2.a
                q9_2.b(
                    "Скопировать", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.l(typographyLocal)).n, composer, 6, 0, 65534
                )
            }
            // The only branch whose color is built from a literal, through q1.n1_2.d.
            28 -> q9_2.b(
                "Отменить заказ", null, q1.n1_2.d(4294916912L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 390, 0, 131066
            )
            else -> q9_2.b(
                "Вернуться", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
        }
    }

    companion object {
        /**
         * Property names play no part in dispatch. For example, cancelOrder (id 8) shows the same
         * label as cancelText (id 5) and cancelDialog (id 7).
         */
        @JvmField val checkoutLink = ShopScreenLambda(3, 0)
        @JvmField val marketplaceLink = ShopScreenLambda(3, 1)
        @JvmField val availableItem = ShopScreenLambda(3, 2)
        @JvmField val buyButton = ShopScreenLambda(3, 3)
        @JvmField val repeatText = ShopScreenLambda(3, 4)
        @JvmField val cancelText = ShopScreenLambda(3, 5)
        @JvmField val saveButton = ShopScreenLambda(3, 6)
        @JvmField val cancelDialog = ShopScreenLambda(3, 7)
        @JvmField val cancelOrder = ShopScreenLambda(3, 8)
        @JvmField val applyButton = ShopScreenLambda(3, 9)
        @JvmField val closeButton = ShopScreenLambda(3, 10)
        @JvmField val addButton = ShopScreenLambda(3, 11)
        @JvmField val resetButton = ShopScreenLambda(3, 12)
        @JvmField val saveChanges = ShopScreenLambda(3, 13)
        @JvmField val orderLink = ShopScreenLambda(3, 14)
        @JvmField val myOrders = ShopScreenLambda(3, 15)
        @JvmField val marketplaceButton = ShopScreenLambda(3, 16)
        @JvmField val addToCart = ShopScreenLambda(3, 17)
        @JvmField val spacerItem = ShopScreenLambda(3, 18)
        @JvmField val popularProducts = ShopScreenLambda(3, 19)
        @JvmField val divider = ShopScreenLambda(3, 20)
        @JvmField val retryOutlined = ShopScreenLambda(3, 21)
        @JvmField val refreshButton = ShopScreenLambda(3, 22)
        @JvmField val noProductsMessage = ShopScreenLambda(3, 23)
        @JvmField val allStores = ShopScreenLambda(3, 24)
        @JvmField val cancelLink = ShopScreenLambda(3, 25)
        @JvmField val retryAction = ShopScreenLambda(3, 26)
        @JvmField val copyButton = ShopScreenLambda(3, 27)
        @JvmField val cancelOrderButton = ShopScreenLambda(3, 28)
        /**
         * Id 29 has no branch of its own, so this instance reaches the else case.
         */
        @JvmField val goBackButton = ShopScreenLambda(3, 29)
    }
}
