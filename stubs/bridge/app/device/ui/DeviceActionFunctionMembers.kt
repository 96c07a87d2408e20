@file:Suppress("NOTHING_TO_INLINE")
// Renamed library members that DeviceActionFunction (app.device.ui) calls in its library kinds.
package app.device.ui

import androidx.activity.ComponentDialog
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.flow.MutableSharedFlow

// h3.p_2 (DialogWrapper, private in compose-ui, seen as ComponentDialog): e = updateParameters
internal fun ComponentDialog.e(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {
    javaClass.getMethod("updateParameters", Function0::class.java, DialogProperties::class.java, LayoutDirection::class.java)
        .also { it.isAccessible = true }.invoke(this, onDismissRequest, properties, layoutDirection)
}

// j0.o0 (LegacyTextFieldState): b() = hasFocus
internal inline fun LegacyTextFieldState.b(): Boolean = hasFocus

// x2.q_2 (ImeOptions): d = keyboardType as its int value (KeyboardType.hashCode is that value)
internal val ImeOptions.d: Int get() = keyboardType.hashCode()

// l0.c_2 (LegacyPlatformTextInputServiceAdapter): i() = the Android adapter's stylus handwriting trigger
@Suppress("UNCHECKED_CAST")
internal fun LegacyPlatformTextInputServiceAdapter.i(): MutableSharedFlow<Any?>? =
    AndroidLegacyPlatformTextInputServiceAdapter::class.java.getDeclaredMethod("getStylusHandwritingTrigger")
        .also { it.isAccessible = true }.invoke(this) as MutableSharedFlow<Any?>?

// u0.a0_2 (DateInputFormat): c = patternWithoutDelimiters
internal val androidx.compose.material3.internal.DateInputFormat.c: String get() = patternWithoutDelimiters

// u0.y_2 (CalendarModelImpl): a = the model's formatter cache; Companion.a = formatWithPattern
internal val androidx.compose.material3.internal.CalendarModel.a: MutableMap<String, Any> get() = formatterCache
internal val androidx.compose.material3.internal.CalendarModelImpl.Companion.Companion get() = this
internal inline fun androidx.compose.material3.internal.CalendarModelImpl.Companion.a(
    utcTimeMillis: Long, pattern: String, locale: java.util.Locale, cache: MutableMap<String, Any>,
): String = formatWithPattern(utcTimeMillis, pattern, locale, cache)

// t0.v4_2 (ModalBottomSheetDialogWrapper, private in material3, seen as ComponentDialog): d = updateParameters
internal fun ComponentDialog.d(onDismissRequest: () -> Unit, properties: ModalBottomSheetProperties, layoutDirection: LayoutDirection) {
    javaClass.getMethod("updateParameters", Function0::class.java, ModalBottomSheetProperties::class.java, LayoutDirection::class.java)
        .also { it.isAccessible = true }.invoke(this, onDismissRequest, properties, layoutDirection)
}

// SheetState.b (AnchoredDraggableState): g = the current value's state, d() = anchors;
// DraggableAnchors.a = the anchor map (MapDraggableAnchors keeps it private)
@Suppress("UNCHECKED_CAST")
internal val androidx.compose.material3.internal.AnchoredDraggableState<androidx.compose.material3.SheetValue>.g: androidx.compose.runtime.MutableState<androidx.compose.material3.SheetValue>
    get() = androidx.compose.material3.internal.AnchoredDraggableState::class.java.getDeclaredField("currentValue\$delegate")
        .also { it.isAccessible = true }.get(this) as androidx.compose.runtime.MutableState<androidx.compose.material3.SheetValue>
internal fun androidx.compose.material3.internal.AnchoredDraggableState<androidx.compose.material3.SheetValue>.d():
    androidx.compose.material3.internal.DraggableAnchors<androidx.compose.material3.SheetValue> = anchors
@Suppress("UNCHECKED_CAST")
internal val androidx.compose.material3.internal.DraggableAnchors<androidx.compose.material3.SheetValue>.a: Map<androidx.compose.material3.SheetValue, Float>
    get() = javaClass.getDeclaredField("anchors").also { it.isAccessible = true }.get(this) as Map<androidx.compose.material3.SheetValue, Float>

// FunctionRefAdapter's library kinds (bound references):
// j2.d0_2 (AndroidComposeView): static g = onRequestFocusForOwner (private)
internal fun androidx.compose.ui.platform.AndroidComposeView.Companion.g(
    view: androidx.compose.ui.platform.AndroidComposeView,
    direction: androidx.compose.ui.focus.FocusDirection?,
    previouslyFocusedRect: androidx.compose.ui.geometry.Rect?,
): Boolean = androidx.compose.ui.platform.AndroidComposeView::class.java
    .getDeclaredMethod("onRequestFocusForOwner-7o62pno", androidx.compose.ui.focus.FocusDirection::class.java, androidx.compose.ui.geometry.Rect::class.java)
    .also { it.isAccessible = true }.invoke(view, direction, previouslyFocusedRect) as Boolean

// rg.g_2 (SerialDescriptor): j = isElementOptional, i = getElementDescriptor, c() = isNullable
internal inline fun kotlinx.serialization.descriptors.SerialDescriptor.j(index: Int): Boolean = isElementOptional(index)
internal inline fun kotlinx.serialization.descriptors.SerialDescriptor.i(index: Int) = getElementDescriptor(index)
internal inline fun kotlinx.serialization.descriptors.SerialDescriptor.c(): Boolean = isNullable

// vg.h_2 (JsonElementMarker): b = isUnmarkedNull (its setter is private)
internal var kotlinx.serialization.json.internal.JsonElementMarker.b: Boolean
    get() = isUnmarkedNull
    set(value) {
        kotlinx.serialization.json.internal.JsonElementMarker::class.java.getDeclaredField("isUnmarkedNull")
            .also { it.isAccessible = true }.setBoolean(this, value)
    }
