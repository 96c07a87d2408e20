/*
 * Draws the details view for one OrderDto: a header, then a list of sections, each shown or hidden
 * by the flags captured in the constructor. Two layout nodes are opened in turn through the same
 * impl.c0() sequence. The outer node holds the header, and the inner node, whose measure policy
 * uses b0.j.i(12f), holds the sections. The two impl.r(true) calls at the end pair with those two
 * openings. Each optional part sits inside its own impl.Z(key)/impl.r(false) pair, and every
 * branch reaches exactly one impl.r(false) whatever its condition.
 */
package app.checkout

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.marketplace.OrderDto
import app.orders.OrderChecks
import app.sections.OrderActionsContent
import kotlin.jvm.internal.Lambda
import t0.q9_2

class OrderDetailsContent(
    @JvmField val `$onDetailsClick`: () -> Unit,
    @JvmField val `$order`: OrderDto,
    @JvmField val `$canRefund`: Boolean,
    @JvmField val `$canReturn`: Boolean,
    @JvmField val `$subtitle`: String?,
    @JvmField val `$showFooter`: Boolean,
    @JvmField val `$hasAction`: Boolean,
    @JvmField val `$showFooterAction`: Boolean,
    @JvmField val `$bannerState`: OrderBannerState,
    @JvmField val `$onAction`: (OrderDto) -> Unit,
    @JvmField val `$actionState`: MutableState<Boolean>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // 0xb keeps bits 0, 1 and 3 of the changed flags. The body is skipped only when that gives
        // 2 and impl.F() is true: 2 or 6 qualify, while 3 or 10 do not.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
            (composer as Composer).S()
        } else {
            val modifierCompanion = Modifier.Companion
            val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
            modifierCompanion.g(fillMaxSize)
            val arrangement = b0.j.c
            val alignment = j1.b_2.n
            val measurePolicy = b0.w_2.a(arrangement, alignment, composer, 0)
            val impl = composer as Composer
            // keyHash, the local map and the materialized modifier are all read before impl.c0(),
            // and they are then written into the node by the setter calls below.
            val keyHash = impl.P
            val localMap = impl.n()
            val materialized = j1.a_2.c(fillMaxSize, composer)
            val constructor = i2.j.b
            impl.c0()
            // impl.O selects impl.m(constructor) or impl.l0(); either way the same setter calls
            // follow, and the inner node repeats this exact sequence.
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.l0()
            }
            val setMeasurePolicy = i2.j.f
            x0.d_2.W(measurePolicy, composer, setMeasurePolicy)
            val setLocalMap = i2.j.e
            x0.d_2.W(localMap, composer, setLocalMap)
            val setKeyHash = i2.j.g
            // qc.d_2.v runs when impl.O is true or when impl.O() returns a value other than the
            // keyHash read earlier; otherwise it is left alone.
            if (impl.O || impl.O() != keyHash) {
                qc.d_2.v(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = i2.j.d
            x0.d_2.W(materialized, composer, setModifier)
            // Header is emitted into the outer node before the inner node is opened, so it is
            // outside the inner node's 12f arrangement.
            ScreenComponents.Header("Подробнее о заказе", `$onDetailsClick`, null, false, false, null, composer, 6, 124)
            val scrollModifier = androidx.compose.foundation.layout.a_2.l(
                n1.m_2.p0(b0.z_2.b(modifierCompanion), n1.m_2.j0(composer)), 16f, 0.0f, 2
            )
            // spacing feeds both the a_2.n call and the inner measure policy through b0.j.i, so
            // changing it changes both.
            val spacing = 12f
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(scrollModifier, 0.0f, spacing, 0.0f, 96f, 5)
            val innerPolicy = b0.w_2.a(b0.j.i(spacing), alignment, composer, 6)
            val innerKeyHash = impl.P
            val innerLocalMap = impl.n()
            val innerModifier = j1.a_2.c(paddedModifier, composer)
            impl.c0()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.l0()
            }
            x0.d_2.W(innerPolicy, composer, setMeasurePolicy)
            x0.d_2.W(innerLocalMap, composer, setLocalMap)
            if (impl.O || impl.O() != innerKeyHash) {
                qc.d_2.v(innerKeyHash, impl, innerKeyHash, setKeyHash)
            }
            x0.d_2.W(innerModifier, composer, setModifier)
            val order = `$order`
            val status = order.status
            // Status is compared as exact strings: "cancelled" and "refunded" each get a caption,
            // and any other value, including other capitalisation, gets DeliveryLine. Each branch
            // uses its own impl.Z key.
            if (status == "cancelled") {
                impl.Z(1979114909)
                ScreenComponents.Caption(
                    "Отменен покупателем",
                    Color.c(q1.n1_2.d(4294953984L), 0.25f), q1.n1_2.d(4294939904L), composer, 438
                )
                impl.r(false)
            } else if (status == "refunded") {
                impl.Z(1979115054)
                // Unlike the cancelled caption, both color arguments here start from the same
                // value, 4294939904L.
                ScreenComponents.Caption(
                    "Возврат средств",
                    Color.c(q1.n1_2.d(4294939904L), 0.15f), q1.n1_2.d(4294939904L), composer, 438
                )
                impl.r(false)
            } else {
                impl.Z(1979115189)
                ScreenComponents.DeliveryLine(order, composer, 8)
                impl.r(false)
            }
            impl.Z(1979115259)
            // OrderChecks.shouldShowNote decides only whether Note is emitted; the surrounding
            // impl.Z/impl.r(false) pair runs either way.
            if (OrderChecks.shouldShowNote(order)) {
                ScreenComponents.Note(order, composer, 8)
            }
            impl.r(false)
            // Sections 0 and 2 and the actions section always appear. Section 1 depends on
            // $canRefund, section 3 on $canReturn, and section 4 on notes. The calls run in this
            // emission order.
            ScreenComponents.Divider(f1.b_2.b(-2019730724, OrderSectionContent(order, 0), composer), composer, 6)
            impl.Z(1979116399)
            if (`$canRefund`) {
                ScreenComponents.Divider(f1.b_2.b(-880253522, OrderSectionContent(order, 1), composer), composer, 6)
            }
            impl.r(false)
            ScreenComponents.Divider(f1.b_2.b(1659968147, OrderSectionContent(order, 2), composer), composer, 6)
            impl.Z(1979116565)
            if (`$canReturn`) {
                ScreenComponents.Divider(f1.b_2.b(1211276015, OrderSectionContent(order, 3), composer), composer, 6)
            }
            impl.r(false)
            ScreenComponents.Divider(f1.b_2.b(-543469612, OrderActionsContent(6, order, `$onAction`), composer), composer, 6)
            impl.Z(1979116918)
            val notes = order.notes
            // Null notes and blank notes such as "   " both skip section 4.
            if (notes != null && !notes.isBlank()) {
                ScreenComponents.Divider(f1.b_2.b(-992161744, OrderSectionContent(order, 4), composer), composer, 6)
            }
            impl.r(false)
            impl.Z(1979117324)
            val subtitle = `$subtitle`
            // Only null hides the subtitle. An empty string is still passed to q9_2.b, with a
            // color taken from the ColorScheme read through t0.v0_2.a.
            if (subtitle != null) {
                val colorSchemeLocal = t0.v0_2.a
                q9_2.b(
                    subtitle, null, ((composer as Composer).l(colorSchemeLocal) as ColorScheme).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131066
                )
            }
            impl.r(false)
            impl.Z(1979117398)
            if (`$showFooter`) {
                impl.Z(1979117549)
                var remembered = impl.O()
                // DialogStateAction of kind 22 over $actionState is built only when impl.O()
                // returns the sentinel, and reused afterwards with no key check.
                if (remembered === x0.l_2.b) {
                    remembered = DialogStateAction(22, `$actionState`)
                    impl.i0(remembered)
                }
                val onFooterClick = remembered as () -> Unit
                impl.r(false)
                // $showFooter alone decides whether Footer appears; $hasAction is only passed
                // through to it.
                ScreenComponents.Footer(`$hasAction`, onFooterClick, composer, 48)
            }
            impl.r(false)
            impl.Z(1979117640)
            if (`$showFooterAction`) {
                // The banner depends on $showFooterAction rather than $showFooter, so the banner
                // and the footer can each appear without the other.
                ScreenComponents.Banner(`$bannerState`, composer, 0)
            }
            impl.r(false)
            b0.c_2.b(androidx.compose.foundation.layout.d_2.g(modifierCompanion, 24f), composer)
            // These two calls pair with the two impl.c0() sequences above, inner node first, then
            // outer.
            impl.r(true)
            impl.r(true)
        }
        return Unit
    }
}
