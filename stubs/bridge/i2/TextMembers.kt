// Members of the text field selection internals under the names the i2 files call
// (the selection magnifier's center).
package i2

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

// TextFieldSelectionManager: b = offsetMapping, d = state, g() = currentDragPosition, j() = value,
// p = the draggingHandle state
internal val TextFieldSelectionManager.b: OffsetMapping get() = offsetMapping
internal val TextFieldSelectionManager.d: LegacyTextFieldState? get() = state
internal fun TextFieldSelectionManager.g(): Offset? = currentDragPosition
internal fun TextFieldSelectionManager.j(): TextFieldValue = value
internal val TextFieldSelectionManager.p: State<Handle?>
    get() = object : State<Handle?> {
        override val value: Handle? get() = this@p.draggingHandle
    }

// LegacyTextFieldState: a = textDelegate, d() = layoutResult; TextDelegate.a = text
internal val LegacyTextFieldState.a: TextDelegate get() = textDelegate
internal fun LegacyTextFieldState.d(): TextLayoutResultProxy? = layoutResult
internal val TextDelegate.a: AnnotatedString get() = text

// OffsetMapping.p = originalToTransformed
internal fun OffsetMapping.p(offset: Int): Int = originalToTransformed(offset)

// TextLayoutResultProxy: a = value, d(position) = translateDecorationToInnerCoordinates (packed)
internal val TextLayoutResultProxy.a: TextLayoutResult get() = value
internal fun TextLayoutResultProxy.d(position: Long): Long = translateDecorationToInnerCoordinates(Offset(position)).packedValue

// TextLayoutResult: b = multiParagraph, e = getLineForOffset, f = getLineLeft, g = getLineRight
internal val TextLayoutResult.b: MultiParagraph get() = multiParagraph
internal fun TextLayoutResult.e(offset: Int): Int = getLineForOffset(offset)
internal fun TextLayoutResult.f(line: Int): Float = getLineLeft(line)
internal fun TextLayoutResult.g(line: Int): Float = getLineRight(line)

// MultiParagraph: b = getLineBottom, d = getLineTop
internal fun MultiParagraph.b(line: Int): Float = getLineBottom(line)
internal fun MultiParagraph.d(line: Int): Float = getLineTop(line)
