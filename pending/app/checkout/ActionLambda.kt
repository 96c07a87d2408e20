/*
 * Packs several small no-argument UI actions into one function object. Each constructor fixes a
 * numeric kind plus a boolean and up to two operands. invoke casts the operands back to the types
 * that kind expects, so an operand of the wrong type fails with a ClassCastException when the
 * action runs, not when it is built.
 */
package app.checkout

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.marketplace.MarketplaceCartLine

/** One function object shared by several small UI actions; [kind] picks the action. */
internal class ActionLambda private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Kind 1: keepKeyboard becomes the flag, and the field state becomes the first operand.
     */
    constructor(fieldState: LegacyTextFieldState, focusManager: FocusRequester, keepKeyboard: Boolean) :
        this(1, keepKeyboard, fieldState, focusManager)

    /**
     * Kind 3 has no branch of its own and runs the else branch; the callback is the first operand
     * and checked is the flag.
     */
    constructor(targetState: MutableState<*>, onToggle: (Boolean) -> Unit, checked: Boolean) :
        this(3, checked, onToggle, targetState)

    /**
     * This is the only way to build kinds 0 and 2. Here kind comes last, while the primary
     * constructor takes it first.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) :
        this(kind, flag, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Selects every cart line id, or clears the selection when the flag is set.
                val selection = second as MutableState<Set<String>>
                val ids = if (flag) {
                    emptySet()
                } else {
                    (first as List<MarketplaceCartLine>).map { it.id }.toSet()
                }
                selection.value = ids
                return Unit
            }
            1 -> {
                val fieldState = first as LegacyTextFieldState
                val focusManager = second as FocusRequester
                if (!fieldState.b()) {
                    focusManager.b()
                } else if (!flag) {
                    val controller = fieldState.c
                    if (controller != null) {
                        (controller as SoftwareKeyboardController).b()
                    }
                }
                // Kind 1 returns true; every other kind returns Unit.
                return true
            }
            2 -> {
                if (flag) {
                    val registry = first as k5.g_2
                    val key = second as String
                    registry.a.c(key)
                }
                return Unit
            }
            else -> {
                (second as MutableState<Any?>).value = t0.i4_2()
                (first as (Boolean) -> Any?).invoke(!flag)
                return Unit
            }
        }
    }
}
