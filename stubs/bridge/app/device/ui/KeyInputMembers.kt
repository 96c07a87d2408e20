@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
// Renamed library members that InputCallbackDispatcher's key-input kind (15) and SetupCoroutine's
// mutation runner call (compose-foundation's TextFieldKeyInput, animation-core's MutatorMutex).
package app.device.ui

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).also { it.isAccessible = true }.get(this)

// a2.d_2 (compose KeyEvent): a = nativeKeyEvent
internal inline val androidx.compose.ui.input.key.KeyEvent.a: android.view.KeyEvent get() = nativeKeyEvent

// j0.b1_2 (TextFieldKeyInput): a = state, c = value, d = editable, f = preparedSelectionState,
// g = offsetMapping, h = undoManager, i = keyCombiner, j = keyMapping, k = onValueChange, a(list) = apply
internal inline val TextFieldKeyInput.a: LegacyTextFieldState get() = state
internal inline val TextFieldKeyInput.c: TextFieldValue get() = value
internal inline val TextFieldKeyInput.d: Boolean get() = editable
internal inline val TextFieldKeyInput.f: TextPreparedSelectionState get() = preparedSelectionState
internal inline val TextFieldKeyInput.g: OffsetMapping get() = offsetMapping
internal inline val TextFieldKeyInput.h: UndoManager? get() = undoManager
internal val TextFieldKeyInput.i: DeadKeyCombiner get() = privateField(TextFieldKeyInput::class.java, "keyCombiner") as DeadKeyCombiner
internal val TextFieldKeyInput.j: KeyMapping get() = privateField(TextFieldKeyInput::class.java, "keyMapping") as KeyMapping
internal val TextFieldKeyInput.k: (TextFieldValue) -> Unit
    get() = privateField(TextFieldKeyInput::class.java, "onValueChange") as (TextFieldValue) -> Unit
internal fun TextFieldKeyInput.a(commands: List<EditCommand>) {
    TextFieldKeyInput::class.java.getDeclaredMethod("apply", List::class.java).also { it.isAccessible = true }.invoke(this, commands)
}

// j0.o0 (LegacyTextFieldState): d() = layoutResult
internal inline fun LegacyTextFieldState.d(): TextLayoutResultProxy? = layoutResult

// DeadKeyCombiner: a = the pending dead key's code point
internal var DeadKeyCombiner.a: Int?
    get() = privateField(DeadKeyCombiner::class.java, "deadKeyCode") as Int?
    set(value) {
        DeadKeyCombiner::class.java.getDeclaredField("deadKeyCode").also { it.isAccessible = true }.set(this, value)
    }

// KeyMapping: a = map as the compiled form numbers commands (KeyCommand ordinal + 1, 0 for none)
internal fun KeyMapping.a(event: android.view.KeyEvent): Int =
    map(androidx.compose.ui.input.key.KeyEvent(event))?.let { it.ordinal + 1 } ?: 0

// n0.* TextPreparedSelectionState: a = cachedX
internal var TextPreparedSelectionState.a: Float?
    get() = cachedX
    set(value) { cachedX = value }

// UndoManager: e = forceNextSnapshot (its field is private; the public setter only sets it)
internal var UndoManager.e: Boolean
    get() = privateField(UndoManager::class.java, "forceNextSnapshot") as Boolean
    set(value) {
        UndoManager::class.java.getDeclaredField("forceNextSnapshot").also { it.isAccessible = true }.setBoolean(this, value)
    }

// n0.i_2 (TextFieldPreparedSelection): f = selection (packed), g = annotatedString
internal val TextFieldPreparedSelection.f: Long
    get() = selection.let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xFFFFFFFFL) }
internal inline val TextFieldPreparedSelection.g: AnnotatedString get() = annotatedString

// x2.k0_2 (TextFieldValue): a = copy(annotatedString, selection) through its $default form
internal fun TextFieldValue.Companion.a(value: TextFieldValue, text: AnnotatedString, selection: Long, mask: Int): TextFieldValue =
    value.copy(text, TextRange((selection shr 32).toInt(), selection.toInt()))

// v.s0_2 (animation-core MutatorMutex): a = the current-mutator slot, b = the mutex
internal val androidx.compose.animation.core.MutatorMutex.a: v.r0.Slot
    get() = v.r0.slot(privateField(androidx.compose.animation.core.MutatorMutex::class.java, "currentMutator")
        as java.util.concurrent.atomic.AtomicReference<Any?>)
internal val androidx.compose.animation.core.MutatorMutex.b: kotlinx.coroutines.sync.Mutex
    get() = privateField(androidx.compose.animation.core.MutatorMutex::class.java, "mutex") as kotlinx.coroutines.sync.Mutex
