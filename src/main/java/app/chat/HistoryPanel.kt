/*
 * Composes one of two order-card contents from a ServiceOrderDetailDto, choosing by variant on
 * each call. Both variants open a layout node through the same composer sequence: a skip check,
 * c0, a node-creation branch, the setter calls, and a closing r(true). Both read the order's
 * fields directly while composing. The summary variant nests two row nodes inside its outer node
 * and adds a duration row only for positive durations.
 */
package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.data.dto.ServiceOrderDetailDto
import app.order.OrderRows
import app.status.StatusBadges
import kotlin.jvm.internal.Lambda
import t0.q9_2

/**
 * Content of the order card. Variant 0 lists the order history,
 * any other variant shows the order summary (title, status, start, duration, amount).
 */
public class HistoryPanel(
    public val order: ServiceOrderDetailDto,
    public val variant: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Variant 0 draws the history list and any other value draws the summary. p1 must be a Composer
     * and p2 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Only composer.S() runs when p2 masked with 0xb equals 2 and composer.F() is
                // true. Both conditions are needed; otherwise full composition happens.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.S()
                } else {
                    // Outer node with spacing 8, closed by the composer.r(true) after the timeline
                    // loop.
                    val spacing = b0.j.i(8)
                    val modifier = Modifier.Companion
                    val measurePolicy = b0.w_2.a(spacing, j1.b_2.n, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = j1.a_2.c(modifier, composer)
                    val nodeFactory = i2.j.b
                    composer.c0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    x0.d_2.W(measurePolicy, composer, i2.j.f)
                    x0.d_2.W(localMap, composer, i2.j.e)
                    val setKeyHash = i2.j.g
                    if (composer.O || composer.O() != keyHash) {
                        qc.d_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    x0.d_2.W(materialized, composer, i2.j.d)
                    val titleWeight = w2.r_2.e
                    q9_2.b("История", null, Palette.primaryText, 0L, titleWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 196998, 0, 131034)
                    // A group with a fixed key wraps the loop and is closed by composer.r(false)
                    // before the node's r(true). It emits one HistoryItem per timeline entry in
                    // list order, and an empty timeline leaves only the heading.
                    composer.Z(-1642314614)
                    for (entry in order.timeline) {
                        OrderRows.HistoryItem(entry, composer, 0)
                    }
                    composer.r(false)
                    composer.r(true)
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.S()
                } else {
                    val spacing = b0.j.i(12)
                    val modifier = Modifier.Companion
                    val measurePolicy = b0.w_2.a(spacing, j1.b_2.n, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = j1.a_2.c(modifier, composer)
                    val nodeFactory = i2.j.b
                    composer.c0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    // The four i2.j setters are kept in locals because both nested rows below
                    // reuse them, together with the same nodeFactory.
                    val setMeasurePolicy = i2.j.f
                    x0.d_2.W(measurePolicy, composer, setMeasurePolicy)
                    val setLocalMap = i2.j.e
                    x0.d_2.W(localMap, composer, setLocalMap)
                    val setKeyHash = i2.j.g
                    if (composer.O || composer.O() != keyHash) {
                        qc.d_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = i2.j.d
                    x0.d_2.W(materialized, composer, setModifier)

                    // Title row: title text, spacer and status badge.
                    val arrangementStart = b0.j.a
                    // Title row node: opened by the c0 below and closed by the composer.r(true)
                    // after the status badge, before the info rows are emitted.
                    val titleRowPolicy = b0.s1_2.a(arrangementStart, j1.b_2.k, composer, 48)
                    val titleRowKeyHash = composer.P
                    val titleRowLocalMap = composer.n()
                    val titleRowModifier = j1.a_2.c(modifier, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    x0.d_2.W(titleRowPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(titleRowLocalMap, composer, setLocalMap)
                    if (composer.O || composer.O() != titleRowKeyHash) {
                        qc.d_2.v(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
                    }
                    x0.d_2.W(titleRowModifier, composer, setModifier)
                    val title = order.serviceTitle
                    val titleWeight = w2.r_2.e
                    val titleSize = fe.c_2.X(20)
                    val textColor = Palette.primaryText
                    val rowScope = b0.w1_2.a
                    // The title and the amount row's element between caption and amount both take
                    // their modifier from rowScope.a(modifier, 1.0F, true).
                    q9_2.b(title, rowScope.a(modifier, 1.0F, true), textColor, titleSize, titleWeight, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 200064, 0, 131024)
                    b0.c_2.b(androidx.compose.foundation.layout.d_2.s(modifier, 8), composer)
                    StatusBadges.OrderStatusBadge(order.status, composer, 0)
                    composer.r(true)

                    OrderRows.InfoRow("Начало", DateFormats.formatIsoDate(order.startAt), composer, 6)
                    // A missing or non-positive duration becomes null, and then no row is emitted.
                    // For example, 45 shows as "45 мин", while 0 or -10 are hidden.
                    var duration: Number? = order.durationMinutes
                    if (duration == null || duration.toInt() <= 0) {
                        duration = null
                    }
                    // The group wraps the optional row, so both outcomes pass through the same Z
                    // and r(false) pair.
                    composer.Z(-1578357390)
                    if (duration != null) {
                        OrderRows.InfoRow("Длительность", "${duration.toInt()} мин", composer, 6)
                    }
                    composer.r(false)

                    // Amount row: caption, spacer and amount.
                    val amountRowPolicy = b0.s1_2.a(arrangementStart, j1.b_2.l, composer, 48)
                    val amountRowKeyHash = composer.P
                    val amountRowLocalMap = composer.n()
                    val amountRowModifier = j1.a_2.c(modifier, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    x0.d_2.W(amountRowPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(amountRowLocalMap, composer, setLocalMap)
                    if (composer.O || composer.O() != amountRowKeyHash) {
                        qc.d_2.v(amountRowKeyHash, composer, amountRowKeyHash, setKeyHash)
                    }
                    x0.d_2.W(amountRowModifier, composer, setModifier)
                    q9_2.b("Сумма", null, Palette.secondaryText, fe.c_2.X(14), null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 3462, 0, 131058)
                    b0.c_2.b(rowScope.a(modifier, 1.0F, true), composer)
                    // priceRub is inserted by string templating with no formatting here, followed
                    // by a space and the ruble sign.
                    val amountText = "${order.priceRub} ₽"
                    val amountWeight = w2.r_2.f
                    q9_2.b(amountText, null, textColor, fe.c_2.X(20), amountWeight, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 200064, 0, 131026)
                    // The first r(true) closes the amount row; the second closes the outer node
                    // opened at the start of this branch.
                    composer.r(true)
                    composer.r(true)
                }
            }
        }
    }
}
