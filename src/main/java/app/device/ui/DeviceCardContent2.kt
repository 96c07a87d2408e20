/*
 * Card body for paused devices. It has a header with a title and a description whose wording
 * depends on hasPlan and the plan's slot limit, then a full-width button wired to onClick. Only
 * when hasPlan is true does it add a list of the plan's devices, with each row clickable and bound
 * to onSlotSelected. Each column and row is built inline by repeating one block of composer calls,
 * and every block opened must be closed in order by a matching composer.r call.
 */
package app.device.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.billing.BillingSlotChoiceDto
import app.billing.BillingSlotDeviceDto
import app.common.ItemCallbackLambda
import kotlin.jvm.functions.Function3

/**
 * color tints the button and each row's leading outline; plan supplies both the limit used in the
 * description and the devices listed.
 */
class DeviceCardContent2(
    @JvmField val onClick: () -> Unit,
    @JvmField val color: Long,
    @JvmField val hasPlan: Boolean,
    @JvmField val plan: BillingSlotChoiceDto,
    @JvmField val onSlotSelected: (BillingSlotDeviceDto) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // changed masked with 0x51 must equal exactly 16 for composer.F() to be consulted.
        // changed=16 qualifies, while changed=17 or 80 masks to 17 or 80 and always rebuilds the
        // card.
        if ((changed and 0x51) == 16 && composer.F()) {
            composer.S()
        } else {
            val modifier = Modifier.Companion
            // startAlignment is shared by the outer, header and list columns.
            val startAlignment = j1.b_2.n

            // Outer column
            val outerPolicy = b0.w_2.a(b0.j.i(14f), startAlignment, composer, 6)
            val outerKeyHash = composer.P
            val outerLocals = composer.n()
            val outerModifier = j1.a_2.c(modifier, composer)
            val nodeFactory = i2.j.b
            // This c0 call is paired with composer.r(true) at the very end. The header, list and
            // each row repeat the same open/close pairing, so moving or removing one side breaks
            // the nesting.
            composer.c0()
            // Depending on composer.O, nodeFactory is passed to composer.m or composer.l0 is
            // called instead; the same two-way choice recurs in every block.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = i2.j.f
            // The four setter values read from i2.j here (f, e, g, d) are reused by the header and
            // list blocks, while rows read them again from i2.j directly.
            x0.d_2.W(outerPolicy, composer, setMeasurePolicy)
            val setLocals = i2.j.e
            x0.d_2.W(outerLocals, composer, setLocals)
            val setKeyHash = i2.j.g
            // The key-hash setter runs only when composer.O is true or composer.O() differs from
            // the hash captured before c0.
            if (composer.O || composer.O() != outerKeyHash) {
                qc.d_2.v(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = i2.j.d
            x0.d_2.W(outerModifier, composer, setModifier)

            // Header column with title and description
            val headerPolicy = b0.w_2.a(b0.j.i(6f), startAlignment, composer, 6)
            val headerKeyHash = composer.P
            val headerLocals = composer.n()
            val headerModifier = j1.a_2.c(modifier, composer)
            composer.c0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            x0.d_2.W(headerPolicy, composer, setMeasurePolicy)
            x0.d_2.W(headerLocals, composer, setLocals)
            if (composer.O || composer.O() != headerKeyHash) {
                qc.d_2.v(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            x0.d_2.W(headerModifier, composer, setModifier)
            // typography supplies the title (h), body (k), label (n) and row name (j) styles;
            // titleWeight is shared by the title and the list label.
            val typography = t0.w9_2.a
            val titleStyle = composer.l(typography).h
            val titleWeight = w2.r_2.e
            t0.q9_2.b(
                "\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430 \u043d\u0430 \u043f\u0430\u0443\u0437\u0435",
                null, 0L, 0L, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502,
            )
            val hasPlan = this.hasPlan
            val plan = this.plan
            val description: String
            // hasPlan chooses between a description built from the plan's limit and a fixed text.
            // The same flag later decides whether the list section is emitted at all.
            if (hasPlan) {
                val limit = plan.limit
                val slotsLabel: String
                // A null limit skips the count and uses a fixed label.
                if (limit != null) {
                    val count: Int = limit
                    // Suffix choice traced: count 1 uses its own literal. 11, 12 and 111 fall in
                    // 11..14 and take the same suffix as the default. 21 or 101 has lastDigit 1
                    // and takes the line-159 suffix, and 2, 23 or 104 take the line-161 suffix. 0,
                    // 5, 20 and 25 fall to the default. Kotlin % keeps the sign, so a negative
                    // count such as -3 gives lastDigit -3 and also reaches the default.
                    val lastTwoDigits = count % 100
                    val lastDigit = count % 10
                    // Russian plural form of the slot count
                    slotsLabel = if (count == 1) {
                        "1 \u0441\u043b\u043e\u0442"
                    } else if (11 <= lastTwoDigits && lastTwoDigits < 15) {
                        a2.a_2.k(count, " \u0441\u043b\u043e\u0442\u043e\u0432")
                    } else if (lastDigit == 1) {
                        a2.a_2.k(count, " \u0441\u043b\u043e\u0442")
                    } else if (2 <= lastDigit && lastDigit < 5) {
                        a2.a_2.k(count, " \u0441\u043b\u043e\u0442\u0430")
                    } else {
                        a2.a_2.k(count, " \u0441\u043b\u043e\u0442\u043e\u0432")
                    }
                } else {
                    slotsLabel = "\u0431\u0435\u0437\u043b\u0438\u043c\u0438\u0442 \u0441\u043b\u043e\u0442\u043e\u0432"
                }
                // slotsLabel is passed as the middle of three arguments, between two fixed texts.
                description = a2.a_2.n(
                    "\u041d\u0430 \u0442\u0430\u0440\u0438\u0444\u0435 ",
                    slotsLabel,
                    ". \u041e\u043f\u043b\u0430\u0442\u0438\u0442\u0435 \u2014 \u0432\u0441\u0435 \u0441\u043d\u043e\u0432\u0430 \u0437\u0430\u0440\u0430\u0431\u043e\u0442\u0430\u044e\u0442. \u0418\u043b\u0438 \u043e\u0441\u0442\u0430\u0432\u044c\u0442\u0435 \u043e\u0434\u0438\u043d: \u0432\u044b\u0431\u043e\u0440 \u043e\u0434\u0438\u043d \u0440\u0430\u0437.",
                )
            } else {
                description = "\u041e\u0441\u0442\u0430\u043b\u044c\u043d\u044b\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430 \u043d\u0435\u0430\u043a\u0442\u0438\u0432\u043d\u044b, \u043f\u043e\u043a\u0430 \u043d\u0435 \u043e\u043f\u043b\u0430\u0442\u0438\u0442\u0435 \u0442\u0430\u0440\u0438\u0444."
            }
            // colorScheme.s colors the description, the list label and each row's trailing icon.
            val bodyStyle = composer.l(typography).k
            val colorScheme = t0.v0_2.a
            t0.q9_2.b(
                description, null, composer.l(colorScheme).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                bodyStyle, composer, 0, 0, 65530,
            )
            // Closes the header column opened before the title.
            composer.r(true)

            val buttonModifier = androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 46f)
            // spacing (12f) is reused for the button shape, for both row paddings and for the gap
            // between row children.
            val spacing = 12f
            val buttonShape = i0.e_2.b(spacing)
            val color = this.color
            val buttonColors = t0.g0_2.a(color, 0L, 0L, composer, 14)
            val buttonContent = PausedDevicesSingletons.buttonContent
            // The button is emitted whether or not hasPlan is true.
            t0.n4_2.b(onClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, buttonContent, composer, 805306416, 484)
            // Z(1606167273) pairs with the composer.r(false) just before the outer close and wraps
            // the optional list, so the call sequence stays balanced for both values of hasPlan.
            composer.Z(1606167273)
            if (hasPlan) {
                val labelStyle = composer.l(typography).n
                t0.q9_2.b(
                    "\u041e\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u043e\u0434\u0438\u043d", null,
                    composer.l(colorScheme).s, 0L, titleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, 196614, 0, 65498,
                )

                // Column listing the devices to keep
                val listPolicy = b0.w_2.a(b0.j.i(8f), startAlignment, composer, 6)
                val listKeyHash = composer.P
                val listLocals = composer.n()
                val listModifier = j1.a_2.c(modifier, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(listPolicy, composer, setMeasurePolicy)
                x0.d_2.W(listLocals, composer, setLocals)
                if (composer.O || composer.O() != listKeyHash) {
                    qc.d_2.v(listKeyHash, composer, listKeyHash, setKeyHash)
                }
                x0.d_2.W(listModifier, composer, setModifier)
                // Z(1459214356) wraps the loop and pairs with the r(false) after it. With an empty
                // devices list, the column is still opened and closed with no rows.
                composer.Z(1459214356)
                for (item in this.plan.devices) {
                    val itemModifier = Modifier.Companion
                    // Each row is shaped with corner argument 10f and given a background from
                    // colorScheme.r with 0.55f.
                    val clipped = n1.e_2.d(androidx.compose.foundation.layout.d_2.e(itemModifier, 1.0f), i0.e_2.b(10f))
                    val itemColorScheme = t0.v0_2.a
                    val background = androidx.compose.foundation.a_2.b(
                        clipped,
                        Color.c(composer.l(itemColorScheme).r, 0.55f),
                        q1.n1_2.a,
                    )
                    composer.Z(-1769786309)
                    val onSlotSelected = this.onSlotSelected
                    // Kotlin's or on Booleans evaluates both sides, so composer.i and composer.g
                    // are both called for every item. Replacing it with || would skip the second
                    // call whenever the first is true.
                    val invalid = composer.i(onSlotSelected) or composer.g(item)
                    // Remembered click handler, recreated when the callback or item changes
                    var remembered: Any? = composer.O()
                    // A new ItemCallbackLambda with selector 7, bound to onSlotSelected and this
                    // item, is created and passed to composer.i0 when either check reports true or
                    // the value from composer.O() is x0.l_2.b. Otherwise the value read is used as
                    // is.
                    if (invalid || remembered === x0.l_2.b) {
                        remembered = ItemCallbackLambda(7, onSlotSelected, item)
                        composer.i0(remembered)
                    }
                    val onItemClick = remembered as () -> Unit
                    // Closes the Z(-1769786309) opened for this item's callback.
                    composer.r(false)
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(null, onItemClick, background, false, 7),
                        spacing,
                        spacing,
                    )
                    val rowPolicy = b0.s1_2.a(b0.j.i(spacing), j1.b_2.l, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = j1.a_2.c(rowModifier, composer)
                    val rowFactory = i2.j.b
                    composer.c0()
                    if (composer.O) {
                        composer.m(rowFactory)
                    } else {
                        composer.l0()
                    }
                    x0.d_2.W(rowPolicy, composer, i2.j.f)
                    x0.d_2.W(rowLocals, composer, i2.j.e)
                    val rowSetKeyHash = i2.j.g
                    if (composer.O || composer.O() != rowKeyHash) {
                        qc.d_2.v(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                    }
                    x0.d_2.W(rowMaterialized, composer, i2.j.d)
                    val iconSize = 18f
                    // The leading 18f box gets a 1.5f outline in the card color.
                    b0.q_2.a(
                        n0.e0_2.g(androidx.compose.foundation.layout.d_2.o(itemModifier, iconSize), 1.5f, color, i0.e_2.a),
                        composer,
                        0,
                    )
                    // The name falls back to code and then to a fixed literal; for example, a null
                    // name with a code present shows the code.
                    val itemName = item.name ?: item.code ?: "\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e"
                    val itemStyle = composer.l(t0.w9_2.a).j
                    if (!(1.0f > 0.0)) {
                        val message = ee.t_2.g("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Weight 1.0f with fill true gives the name the row width left over by the two
                    // 18f icons.
                    t0.q9_2.b(
                        itemName,
                        LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, itemStyle, composer, 0, 0, 65532,
                    )
                    t0.a4_2.b(
                        n1.a_2.A(), null, androidx.compose.foundation.layout.d_2.o(itemModifier, iconSize),
                        composer.l(itemColorScheme).s, composer, 432, 0,
                    )
                    // Closes this item's row; every row opened in the loop must be closed before
                    // the next iteration.
                    composer.r(true)
                }
                // r(false) closes the Z(1459214356) block, then r(true) closes the list column.
                composer.r(false)
                composer.r(true)
            }
            // Closes the hasPlan block and then the outer column, in that order.
            composer.r(false)
            composer.r(true)
        }
    }
}
