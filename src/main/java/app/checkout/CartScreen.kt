/*
 * Builds the cart screen body inside the given inner padding. With no items, it emits two nested
 * nodes holding an icon, two strings and a button wired to onCheckout. Otherwise, it emits a list
 * whose content is a CartListContent built from the other constructor values. The branches open
 * with composer.Z using different constants. The empty branch ends with ee.t_2.s and the list
 * branch with composer.r(false).
 */
package app.checkout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import t0.q9_2
import t0.w9_2

class CartScreen(val items: ArrayList<Any?>, val onCheckout: () -> Unit, val enabled: Boolean, val extras: List<Any?>, val stateHolder: MutableState<Any?>, val onRemove: CartItemLambda, val onUpdate: CartItemLambda, val sheet: StateUpdateLambda, val onItemClick: (Any?) -> Unit, val onRetry: (Any?) -> Unit, val onQuantity: (Int, String) -> Unit) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // dirty adds 4 or 2, depending on composer.g(innerPadding), only when the 0xe bits of
        // changed are all clear; otherwise changed is kept. For example, changed 0 with g
        // returning true gives dirty 4.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(innerPadding)) 4 else 2) else changed
        // When dirty masked with 0x5b equals 18 and composer.F() returns true, only composer.S()
        // runs and neither layout branch does.
        if ((dirty and 0x5b) == 18 && composer.F()) {
            composer.S()
        } else if (items.isEmpty()) {
            // Empty cart: centered icon, title, hint text and a button
            composer.Z(1983518265)
            val emptyModifier = Modifier.Companion
            val fillMax = androidx.compose.foundation.layout.d_2.c
            // innerPadding is applied to the outer node's modifier, just as the list branch
            // applies it to its list modifier.
            val boxModifier = androidx.compose.foundation.layout.a_2.i(fillMax, innerPadding)
            val boxPolicy = b0.q_2.e(j1.b_2.f, false)
            val boxKey = composer.P
            val boxLocals = composer.n()
            val boxMaterialized = j1.a_2.c(boxModifier, composer)
            val nodeFactory = i2.j.b
            // Each node follows the same order: c0, then m(nodeFactory) or l0() depending on
            // composer.O, then policy, locals, key hash and modifier applied through x0.d_2.W with
            // the i2.j setters.
            composer.c0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            val setPolicy = i2.j.f
            x0.d_2.W(boxPolicy, composer, setPolicy)
            val setLocals = i2.j.e
            x0.d_2.W(boxLocals, composer, setLocals)
            val setKeyHash = i2.j.g
            // The key hash setter runs only when composer.O is true or composer.O() differs from
            // the key read before the node was started.
            if (composer.O || composer.O() != boxKey) {
                qc.d_2.v(boxKey, composer, boxKey, setKeyHash)
            }
            val setModifier = i2.j.d
            x0.d_2.W(boxMaterialized, composer, setModifier)
            // The inner node reuses nodeFactory and the same setters, but its policy comes from
            // b0.w_2.a with 54 and its modifier is plain Modifier.Companion.
            val columnPolicy = b0.w_2.a(b0.j.i(0), j1.b_2.o, composer, 54)
            val columnKey = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = j1.a_2.c(emptyModifier, composer)
            composer.c0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            x0.d_2.W(columnPolicy, composer, setPolicy)
            x0.d_2.W(columnLocals, composer, setLocals)
            if (composer.O || composer.O() != columnKey) {
                qc.d_2.v(columnKey, composer, columnKey, setKeyHash)
            }
            x0.d_2.W(columnMaterialized, composer, setModifier)
            // Shopping cart icon, built once and cached
            var icon = n0.e0_2.p
            if (icon == null) {
                val builder = w1.e_2("Outlined.ShoppingCart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = w1.h0_2.a
                val color = Color.b
                val fill = q1.v1_2(color)
                val path = ee.t_2.d(Path.Companion, 15.55f, 13.0f)
                path.h(0.75f, 0.0f, 1.41f, -0.41f, 1.75f, -1.03f)
                path.l(3.58f, -6.49f)
                path.h(0.37f, -0.66f, -0.11f, -1.48f, -0.87f, -1.48f)
                path.k(5.21f, 4.0f)
                path.l(-0.94f, -2.0f)
                path.k(1.0f, 2.0f)
                path.s(2.0f)
                path.j(2.0f)
                path.l(3.6f, 7.59f)
                path.l(-1.35f, 2.44f)
                path.g(4.52f, 15.37f, 5.48f, 17.0f, 7.0f, 17.0f)
                path.j(12.0f)
                path.s(-2.0f)
                path.k(7.0f, 15.0f)
                path.l(1.1f, -2.0f)
                path.j(7.45f)
                path.f()
                path.m(6.16f, 6.0f)
                path.j(12.15f)
                path.l(-2.76f, 5.0f)
                path.k(8.53f, 11.0f)
                path.k(6.16f, 6.0f)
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
                // The path is added to the builder with a fill from Color.b, and builder.b()
                // produces the value stored in n0.e0_2.p for later calls.
                w1.e_2.a(builder, path.a, fill)
                icon = builder.b()
                n0.e0_2.p = icon
            }
            val iconModifier = androidx.compose.foundation.layout.d_2.o(emptyModifier, 64f)
            // mutedColor tints both the icon and the hint text, while the title passes 0L and
            // takes its look from titleStyle and weight.
            val mutedColor = ThemeColors.muted
            t0.a4_2.b(icon, null, iconModifier, mutedColor, composer, 432, 0)
            val typography = w9_2.a
            val titleStyle = composer.l(typography).h
            val weight = w2.r_2.e
            q9_2.b("Корзина пуста",
                    androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, 16f, 0.0f, 0.0f, 13), 0L, 0L, weight, 0L, null,
                    null, 0L, 0, false, 0, 0, titleStyle, composer, 196662, 0, 65500)
            val bodyStyle = composer.l(typography).k
            // The hint text and the button both get sidePadding on the left and right, so their
            // horizontal insets stay equal.
            val sidePadding = 32f
            q9_2.b("Добавьте товары из маркетплейса",
                    androidx.compose.foundation.layout.a_2.n(emptyModifier, sidePadding, 8f, sidePadding, 0.0f, 8), mutedColor, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65528)
            // The button modifier starts from d_2.e(emptyModifier, 1.0f), then adds the side
            // padding and 24f as its second value.
            val buttonModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f),
                    sidePadding, 24f, sidePadding, 0.0f, 8)
            val shape = i0.e_2.b(12f)
            val buttonPadding = t0.g0_2.a
            val colors = t0.g0_2.a(ThemeColors.accent, 0L, 0L, composer, 14)
            val content = ShopComposables.marketplaceLinkContent
            // onCheckout is used only here; the list branch passes every other constructor value
            // to CartListContent but not this one.
            t0.n4_2.b(onCheckout, buttonModifier, false, shape, colors, null, null, null, content, composer, 805306368, 484)
            ee.t_2.s(composer, true, true, false)
        } else {
            composer.Z(1983520112)
            val fillMax = androidx.compose.foundation.layout.d_2.c
            val listModifier = androidx.compose.foundation.layout.a_2.i(fillMax, innerPadding)
            val contentPadding = androidx.compose.foundation.layout.a_2.d(0.0f, 0.0f, 0.0f, 8f, 7)
            // items, enabled, extras, stateHolder, the item callbacks, sheet and onQuantity all
            // reach the list only through this CartListContent instance.
            c6.f_2.g(listModifier, null, contentPadding, null, null, null, false, CartListContent(items, enabled, extras, stateHolder, onRemove, onUpdate, sheet, onItemClick, onRetry, onQuantity), composer, 384,
                    250)
            composer.r(false)
        }
    }
}
