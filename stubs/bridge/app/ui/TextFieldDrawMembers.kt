@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "NOTHING_TO_INLINE")

package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextOverflow

// Renamed members that ActionHandler kind 21 (the text field's draw pass, a copy of
// TextFieldDelegate.draw + TextPainter.paint) reads, for package app.ui only.

private fun rangeState(state: LegacyTextFieldState, name: String): MutableState<Any?> =
    LegacyTextFieldState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(state) as MutableState<Any?>

// j0.o0 (LegacyTextFieldState): d() = layoutResult, x / y = the selection / deletion preview
// highlight ranges (private state delegates), v = highlightPaint, w = selectionBackgroundColor
internal inline fun LegacyTextFieldState.d(): TextLayoutResultProxy? = layoutResult
internal val LegacyTextFieldState.x: MutableState<Any?> get() = rangeState(this, "selectionPreviewHighlightRange\$delegate")
internal val LegacyTextFieldState.y: MutableState<Any?> get() = rangeState(this, "deletionPreviewHighlightRange\$delegate")
internal inline val LegacyTextFieldState.v: Paint get() = highlightPaint
internal inline val LegacyTextFieldState.w: Long get() = selectionBackgroundColor.value.toLong()

// TextLayoutResultProxy: a = value
internal inline val TextLayoutResultProxy.a: TextLayoutResult get() = value

// TextLayoutResult: a = layoutInput, b = multiParagraph, c = size (width high, height low 32 bits)
internal inline val TextLayoutResult.a: TextLayoutInput get() = layoutInput
internal inline val TextLayoutResult.b: MultiParagraph get() = multiParagraph
internal inline val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

// MultiParagraph: d = width, c = didExceedMaxLines, e = height, h = paragraphInfoList
internal inline val MultiParagraph.d: Float get() = width
internal inline val MultiParagraph.c: Boolean get() = didExceedMaxLines
internal inline val MultiParagraph.e: Float get() = height
internal inline val MultiParagraph.h: List<ParagraphInfo> get() = paragraphInfoList

// ParagraphInfo: a = paragraph; Paragraph: b() = height, f(...) = paint with a colour
internal inline val ParagraphInfo.a: Paragraph get() = paragraph
internal inline fun Paragraph.b(): Float = height
internal inline fun Paragraph.f(canvas: Canvas, color: Long, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?) =
    paint(canvas, androidx.compose.ui.graphics.Color(color.toULong()), shadow, decoration, drawStyle)

// TextLayoutInput: b = style, f = overflow as its int value (1 Clip, 2 Ellipsis, 3 Visible)
internal inline val TextLayoutInput.b: TextStyle get() = style
internal val TextLayoutInput.f: Int
    get() = when (overflow) {
        TextOverflow.Clip -> 1
        TextOverflow.Ellipsis -> 2
        TextOverflow.Visible -> 3
        else -> 0
    }

// TextStyle: a = spanStyle, b() = colour (packed)
internal inline val TextStyle.a: SpanStyle get() = spanStyle
internal inline fun TextStyle.b(): Long = color.value.toLong()

// SpanStyle: a = textForegroundStyle, m = textDecoration, n = shadow, p = drawStyle
internal inline val SpanStyle.a: TextForegroundStyle get() = textForegroundStyle
internal inline val SpanStyle.m: TextDecoration? get() = textDecoration
internal inline val SpanStyle.n: Shadow? get() = shadow
internal inline val SpanStyle.p: DrawStyle? get() = drawStyle

// TextForegroundStyle: a() = alpha, b() = colour (packed), c() = brush
internal inline fun TextForegroundStyle.a(): Float = alpha
internal inline fun TextForegroundStyle.b(): Long = color.value.toLong()
internal inline fun TextForegroundStyle.c(): Brush? = brush


// ActionHandler kind 22 (TextFieldDelegate.onEditCommand, with TextInputSession.updateState
// inlined): EditProcessor.l = apply; TextInputSession a = its TextInputService, b = its
// PlatformTextInputService; TextInputService b = the current session reference (all private);
// PlatformTextInputService e(old, new) = updateState.
private fun inputField(cls: Class<*>, name: String, owner: Any): Any? =
    cls.getDeclaredField(name).apply { isAccessible = true }.get(owner)
internal inline fun androidx.compose.ui.text.input.EditProcessor.l(commands: List<*>): androidx.compose.ui.text.input.TextFieldValue =
    apply(commands as List<androidx.compose.ui.text.input.EditCommand>)
internal val androidx.compose.ui.text.input.TextInputSession.a: androidx.compose.ui.text.input.TextInputService
    get() = inputField(androidx.compose.ui.text.input.TextInputSession::class.java, "textInputService", this) as androidx.compose.ui.text.input.TextInputService
internal val androidx.compose.ui.text.input.TextInputSession.b: androidx.compose.ui.text.input.PlatformTextInputService
    get() = inputField(androidx.compose.ui.text.input.TextInputSession::class.java, "platformTextInputService", this) as androidx.compose.ui.text.input.PlatformTextInputService
internal val androidx.compose.ui.text.input.TextInputService.b: java.util.concurrent.atomic.AtomicReference<Any?>
    get() = inputField(androidx.compose.ui.text.input.TextInputService::class.java, "_currentInputSession", this) as java.util.concurrent.atomic.AtomicReference<Any?>
internal inline fun androidx.compose.ui.text.input.PlatformTextInputService.e(old: androidx.compose.ui.text.input.TextFieldValue?, new: androidx.compose.ui.text.input.TextFieldValue) =
    updateState(old, new)

// ActionHandler kind 23 (drag-and-drop target search): DragAndDropEvent b = its DragEvent; the
// manager's b = its interested nodes (a private field of the view's listener).
internal inline val androidx.compose.ui.draganddrop.DragAndDropEvent.b: android.view.DragEvent get() = dragEvent
internal val androidx.compose.ui.draganddrop.DragAndDropManager.b: Set<Any?>
    get() = inputField(javaClass, "interestedNodes", this) as Set<Any?>

// Job (ig.z0_2): n(handler) = invokeOnCompletion
internal inline fun kotlinx.coroutines.Job.n(noinline handler: (Throwable?) -> Unit) = invokeOnCompletion(handler)
