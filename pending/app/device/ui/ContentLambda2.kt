/*
 * Implements a two-argument Compose lambda (a Composer plus a changed-flags Int) whose output is
 * picked by the integer i given at construction, so one class serves 26 numbered variants (0 to
 * 25) plus a fallback. Every variant works from the single stored string. Most pass it to
 * t0.q9_2.b with mostly default arguments, sometimes inside a fixed Russian sentence. A few hand
 * it to other functions that take the composer, or build a box or column around it first. Both
 * values are fixed fields, so an instance always renders the same variant, and invoke only reads
 * the composer and the flags.
 */
package app.device.ui

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.chat.ChatColors
import app.common.InfoText
import app.compose.ComposeHelpers
import app.request.LabeledText
import app.request.ServiceRequestPayload
import app.semantics.TextSemantics
import app.theme.ThemeColors
import app.widgets.TextBlock
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Holds the string shown by every branch and the selector i; a value of i with no matching case
 * falls through to the else branch rather than failing.
 */
class ContentLambda2(
    @JvmField val text: String,
    @JvmField val i: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // The second argument is not used; only the last one selects the content.
    constructor(text: String, ignored: Int, i: Int) : this(text, i)

    /**
     * Draws the content through the given composer; changed carries the caller's flags and is only
     * tested with bit masks here, never passed on, except that cases 3, 6 and 16 pass a fresh
     * x0.d_2.a0(1) instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Selects the branch on every call from the stored i, so the branch cannot change between
        // recompositions of the same instance.
        when (i) {
            0 -> {
                // Emits unless the masked flags equal 2 and composer.F() returns true, in which
                // case only composer.S() runs; for example changed = 0 gives 0 and 0xb = 0, not 2,
                // so it emits without calling F(), while changed = 2 leaves the decision to F().
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(
                        text, null,
                        0L,
                        0L,
                        null, 0L,
                        null, null,
                        0L, 0,
                        false, 0,
                        0, null, composer, 0, 0, 131070
                    )
                } else (composer as Composer).S()
            }

            // Identical to case 0; the two indices only differ in who constructs the lambda.
            1 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(
                        text, null,
                        0L,
                        0L,
                        null, 0L,
                        null, null,
                        0L, 0,
                        false, 0,
                        0, null, composer, 0, 0, 131070
                    )
                } else (composer as Composer).S()
            }

            // Builds a node around the text. keyHash is read from P before any other call, and O
            // decides between m(factory) and l0() before the measure policy, locals and modifier
            // are written with W.
            2 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    // Box filling the available space with a larger text inside
                    val fill: Modifier = androidx.compose.foundation.layout.d_2.c
                    Modifier.Companion.g(fill)
                    // Measure policy built from j1.b_2.f with false, so the layout and its child
                    // use the fill modifier from d_2.c.
                    val measurePolicy = b0.q_2.e(j1.b_2.f, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val locals = composerImpl.n()
                    val modifier = j1.a_2.c(fill, composer)
                    val factory = i2.j.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.l0()
                    }
                    x0.d_2.W(measurePolicy, composer, i2.j.f)
                    x0.d_2.W(locals, composer, i2.j.e)
                    val setKeyHash = i2.j.g
                    // applyKeyHash runs only when O is true or the value from O() no longer
                    // matches the keyHash read above, so an unchanged node skips it.
                    if (composerImpl.O || composerImpl.O() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    x0.d_2.W(modifier, composer, i2.j.d)
                    // Copies field g of the Typography read from the composer and changes only the
                    // font size to 22 via fe.c_2.X. The t0.q9_2.b call below passes this style,
                    // and its last argument is 65534 rather than the 131070 used where style is
                    // null.
                    val style = TextStyle.a(
                        (composerImpl.l(t0.w9_2.a) as Typography).g, 0L, fe.c_2.X(22), null, null, 0L, 0L, null,
                        null, 16777213
                    )
                    t0.q9_2.b(
                        text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534
                    )
                    // r(true) closes the node opened by c0() above, so no emission may be moved
                    // after it or outside this block.
                    composerImpl.r(true)
                } else (composer as Composer).S()
            }

            // Delegates directly, without the changed check used by neighbouring cases, passing a
            // new flags value from x0.d_2.a0(1) rather than the incoming changed.
            3 -> ServiceRequestPayload(text, composer, x0.d_2.a0(1))
            4 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    // Wraps the text in a fixed warning: the choice cannot be undone, «text» stays
                    // active, and the other device stays inactive until the plan is paid.
                    t0.q9_2.b(
                        "Выбор отменить нельзя. «$text» останется активным, другое устройство будет неактивно до оплаты тарифа.",
                        null, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else (composer as Composer).S()
            }

            5 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(
                        text,
                        null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else (composer as Composer).S()
            }

            // Same delegation pattern as case 3, with TextBlock taking the string.
            6 -> TextBlock(text, composer, x0.d_2.a0(1))
            7 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    // Passes the ChatColors.bodyPrimary color and the weight from w2.r_2.e. With
                    // these arguments the first flags value becomes 196992 and the last mask
                    // 131034 instead of 0 and 131070.
                    val weight = w2.r_2.e
                    val color = ChatColors.bodyPrimary
                    t0.q9_2.b(
                        text, null, color,
                        0L, weight, 0L,
                        null, null, 0L,
                        0, false, 0, 0, null, composer, 196992, 0, 131034
                    )
                } else (composer as Composer).S()
            }

            8 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    // Column with the comment label above the comment text
                    val spacing = b0.j.i(6)
                    val modifierCompanion = Modifier.Companion
                    val measurePolicy = b0.w_2.a(spacing, j1.b_2.n, composer, 6)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val locals = composerImpl.n()
                    val modifier = j1.a_2.c(modifierCompanion, composer)
                    val factory = i2.j.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.l0()
                    }
                    x0.d_2.W(measurePolicy, composer, i2.j.f)
                    x0.d_2.W(locals, composer, i2.j.e)
                    val setKeyHash = i2.j.g
                    if (composerImpl.O || composerImpl.O() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    x0.d_2.W(modifier, composer, i2.j.d)
                    val labelColor = ChatColors.text_gray
                    val labelSize = fe.c_2.X(12)
                    // Fixed label meaning client comment, gray and 12 units, sharing the weight
                    // w2.r_2.e with case 7.
                    t0.q9_2.b(
                        "Комментарий клиента",
                        null, labelColor,
                        labelSize, w2.r_2.e, 0L,
                        null, null, 0L,
                        0, false, 0, 0, null, composer, 200070, 0, 131026
                    )
                    val textColor = ChatColors.bodyPrimary
                    val textSize = fe.c_2.X(14)
                    // The stored text below the label, in bodyPrimary at 14 units with default
                    // weight.
                    t0.q9_2.b(
                        text,
                        null, textColor,
                        textSize, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 3456, 0, 131058
                    )
                    composerImpl.r(true)
                } else (composer as Composer).S()
            }

            9 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    // Passes the fixed title meaning message to client together with the text,
                    // with flags 6, to LabeledText.
                    LabeledText("Сообщение клиенту", text, composer, 6)
                } else (composer as Composer).S()
            }

            10 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else (composer as Composer).S()
            }

            11 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else (composer as Composer).S()
            }

            12 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    // Same as case 10 except that the first flags argument is 6 rather than 0.
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else (composer as Composer).S()
            }

            13 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else (composer as Composer).S()
            }

            14 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    // Embeds the text as a request number, followed on a new line by a notice that
                    // contact will follow by email.
                    t0.q9_2.b(
                        "Номер заявки: $text\nМы свяжемся с вами по email.",
                        null,
                        0L,
                        0L, null,
                        0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else (composer as Composer).S()
            }

            15 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else (composer as Composer).S()
            }

            16 -> InfoText(text, composer, x0.d_2.a0(1))
            17 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else (composer as Composer).S()
            }

            18 -> {
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    // Only the color differs from the plain cases; ThemeColors.accent goes in the
                    // third slot, with flags 384 and mask 131066.
                    val color = ThemeColors.accent
                    t0.q9_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                } else (composer as Composer).S()
            }

            19 -> {
                // From here on the flags are masked with 3 instead of 0xb. For example changed =
                // 10 gives 10 and 3 = 2, so F() is consulted, whereas 10 and 0xb = 10 would emit
                // at once.
                if ((changed and 3) != 2 || !(composer as Composer).F()) {
                    // Second argument is a modifier from p2.p_2.a applied to t0.l0_2.g; cases 21
                    // to 23 repeat this with other l0_2 values.
                    t0.q9_2.b(
                        text,
                        p2.p_2.a(Modifier.Companion, t0.l0_2.g),
                        0L,
                        0L, null,
                        0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068
                    )
                } else (composer as Composer).S()
            }

            20 -> {
                if ((changed and 3) != 2 || !(composer as Composer).F()) {
                    val modifierCompanion = Modifier.Companion
                    val composerImpl = composer as Composer
                    val currentText = text
                    // g(currentText) reports whether the text differs from the stored one. O()
                    // then fetches the remembered block, which is rebuilt and saved with i0 only
                    // when the text changed or the slot still holds the x0.l_2.b sentinel.
                    val textChanged = composerImpl.g(currentText)
                    // Remembered semantics block, rebuilt when the text changes
                    var block: Any? = composerImpl.O()
                    if (textChanged || block === x0.l_2.b) {
                        block = TextSemantics(currentText, 11)
                        composerImpl.i0(block)
                    }
                    // The cast holds because the block is either the stored TextSemantics or one
                    // created just above; the modifier is built with false as its second argument.
                    @Suppress("UNCHECKED_CAST")
                    t0.q9_2.b(
                        currentText, p2.p_2.b(modifierCompanion, false, block as Function1<Any?, Unit>), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131068
                    )
                } else (composer as Composer).S()
            }

            21 -> {
                if ((changed and 3) != 2 || !(composer as Composer).F()) {
                    val modifier = p2.p_2.a(Modifier.Companion, t0.l0_2.o)
                    // Alignment comes from textAlignOf with 3, and is passed in the eighth
                    // argument slot with mask 130556.
                    val align = ComposeHelpers.textAlignOf(TextAlign.Companion, 3)
                    t0.q9_2.b(
                        text, modifier,
                        0L, 0L, null, 0L,
                        null, align, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 130556
                    )
                } else (composer as Composer).S()
            }

            22 -> {
                if ((changed and 3) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(
                        text, p2.p_2.a(Modifier.Companion, t0.l0_2.p),
                        0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 131068
                    )
                } else (composer as Composer).S()
            }

            23 -> {
                if ((changed and 3) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(
                        text, p2.p_2.a(Modifier.Companion, t0.l0_2.q),
                        0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131068
                    )
                } else (composer as Composer).S()
            }

            24 -> {
                if ((changed and 3) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else (composer as Composer).S()
            }

            25 -> {
                if ((changed and 3) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(
                        text,
                        null,
                        0L,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else (composer as Composer).S()
            }

            else -> {
                // Fallback for any i outside 0 to 25, such as negative values; it behaves like
                // case 0.
                if ((changed and 0xb) != 2 || !(composer as Composer).F()) {
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else (composer as Composer).S()
            }
        }
    }
}
