package app.screens

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import android.view.WindowManager

// Library members that NavGraphLambda's library branches call under R8 names. Private fields are
// reached by reflection.

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

// d.a_2 (ActivityResultLauncherHolder): a = launcher
internal var ActivityResultLauncherHolder<Any?>.a: ActivityResultLauncher<Any?>?
    get() = launcher
    set(value) { launcher = value }

// u.j (AnimatedContentTransitionScope): a() = initialState, c() = targetState
internal fun AnimatedContentTransitionScope<*>.a(): Any? = initialState
internal fun AnimatedContentTransitionScope<*>.c(): Any? = targetState

// m_2 (NavBackStackEntry): f = id
internal val NavBackStackEntry.f: String get() = id

// d5.j (ComposeNavigator): c = isPop
internal val ComposeNavigator.c: State<Boolean> get() = isPop

// h3.s_2 (PopupLayout): n = windowManager, o = params, k = updateParameters
internal val PopupLayout.n: WindowManager get() = field(PopupLayout::class.java, "windowManager").get(this) as WindowManager
internal val PopupLayout.o: WindowManager.LayoutParams
    get() = field(PopupLayout::class.java, "params").get(this) as WindowManager.LayoutParams
internal fun PopupLayout.k(onDismissRequest: (() -> Unit)?, properties: PopupProperties, testTag: String, layoutDirection: LayoutDirection) =
    updateParameters(onDismissRequest, properties, testTag, layoutDirection)

// i2.k0_2 (LayoutNodeDrawScope): a = canvasDrawScope, b() = drawContent(); CanvasDrawScope.g() = size (packed)
internal val LayoutNodeDrawScope.a: CanvasDrawScope get() = canvasDrawScope
internal fun LayoutNodeDrawScope.b() = drawContent()
internal fun CanvasDrawScope.g(): Long = size.packedValue

// l0.h_2 (CursorAnimationState): b = the cursor alpha state
internal val CursorAnimationState.b: MutableFloatState
    get() = field(CursorAnimationState::class.java, "cursorAlpha\$delegate").get(this) as MutableFloatState

// x2.z_2 (OffsetMapping): p = originalToTransformed
internal fun OffsetMapping.p(offset: Int): Int = originalToTransformed(offset)

// j0.o0 (LegacyTextFieldState): d() = layoutResult; TextLayoutResultProxy.a = value; TextLayoutResult.c = getCursorRect
internal fun LegacyTextFieldState.d(): TextLayoutResultProxy? = layoutResult
internal val TextLayoutResultProxy.a: TextLayoutResult get() = value
internal fun TextLayoutResult.c(offset: Int): Rect = getCursorRect(offset)

// l0.c_2 (LegacyPlatformTextInputServiceAdapter): a = its text input node; the node's o/p =
// legacyTextFieldState/textFieldSelectionManager
internal val LegacyPlatformTextInputServiceAdapter.a: LegacyAdaptingPlatformTextInputModifierNode?
    get() = field(LegacyPlatformTextInputServiceAdapter::class.java, "textInputModifierNode").get(this) as LegacyAdaptingPlatformTextInputModifierNode?
internal val LegacyAdaptingPlatformTextInputModifierNode.o get() = legacyTextFieldState
internal val LegacyAdaptingPlatformTextInputModifierNode.p get() = textFieldSelectionManager

// l0.t_2 (LegacyTextInputMethodRequest): the fields startInput sets
private fun LegacyTextInputMethodRequest.put(name: String, value: Any?) =
    field(LegacyTextInputMethodRequest::class.java, name).set(this, value)
private fun LegacyTextInputMethodRequest.read(name: String): Any? =
    field(LegacyTextInputMethodRequest::class.java, name).get(this)
internal var LegacyTextInputMethodRequest.h: Any? get() = read("state"); set(value) = put("state", value)
internal var LegacyTextInputMethodRequest.i: Any? get() = read("imeOptions"); set(value) = put("imeOptions", value)
internal var LegacyTextInputMethodRequest.c: Any? get() = read("onEditCommand"); set(value) = put("onEditCommand", value)
internal var LegacyTextInputMethodRequest.d: Any? get() = read("onImeActionPerformed"); set(value) = put("onImeActionPerformed", value)
internal var LegacyTextInputMethodRequest.e: Any? get() = read("legacyTextFieldState"); set(value) = put("legacyTextFieldState", value)
internal var LegacyTextInputMethodRequest.f: Any? get() = read("textFieldSelectionManager"); set(value) = put("textFieldSelectionManager", value)
internal var LegacyTextInputMethodRequest.g: Any? get() = read("viewConfiguration"); set(value) = put("viewConfiguration", value)
