@file:Suppress("NOTHING_TO_INLINE")
// Renamed library members that DeviceTaskCoroutine (app.device.control) calls in its library cases.
package app.device.control

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.window.PopupLayout
import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).also { it.isAccessible = true }

// a0.k (InteractionSource): a() = interactions
internal inline fun InteractionSource.a() = interactions

// h3.s_2 (PopupLayout): A = locationOnScreen, l = composeView, l() = updateParentBounds
internal val PopupLayout.A: IntArray get() = field(PopupLayout::class.java, "locationOnScreen").get(this) as IntArray
internal val PopupLayout.l: View get() = field(PopupLayout::class.java, "composeView").get(this) as View
internal inline fun PopupLayout.l() = updateParentBounds()

// l0.h_2 (CursorAnimationState): b = the cursor alpha state
internal val CursorAnimationState.b: MutableFloatState
    get() = field(CursorAnimationState::class.java, "cursorAlpha\$delegate").get(this) as MutableFloatState

// l0.c_2 (LegacyPlatformTextInputServiceAdapter): i() = the Android adapter's stylus handwriting trigger
@Suppress("UNCHECKED_CAST")
internal fun LegacyPlatformTextInputServiceAdapter.i(): MutableSharedFlow<Any?>? =
    AndroidLegacyPlatformTextInputServiceAdapter::class.java.getDeclaredMethod("getStylusHandwritingTrigger")
        .also { it.isAccessible = true }.invoke(this) as MutableSharedFlow<Any?>?

// i6.n_2 (AsyncImagePainter): r = its image loader state, m = contentScale, j(drawable) = toPainter
@Suppress("UNCHECKED_CAST")
internal val coil.compose.AsyncImagePainter.r: androidx.compose.runtime.MutableState<Any?>
    get() = field(coil.compose.AsyncImagePainter::class.java, "imageLoader\$delegate").get(this) as androidx.compose.runtime.MutableState<Any?>
internal val coil.compose.AsyncImagePainter.m: androidx.compose.ui.layout.ContentScale
    get() = field(coil.compose.AsyncImagePainter::class.java, "contentScale").get(this) as androidx.compose.ui.layout.ContentScale
internal fun coil.compose.AsyncImagePainter.j(drawable: android.graphics.drawable.Drawable): androidx.compose.ui.graphics.painter.Painter =
    coil.compose.AsyncImagePainter::class.java.getMethod("access\$toPainter", coil.compose.AsyncImagePainter::class.java,
        android.graphics.drawable.Drawable::class.java).invoke(null, this, drawable) as androidx.compose.ui.graphics.painter.Painter

// s6.i_2 (ImageRequest): y = defined; DefinedRequestOptions: a = sizeResolver, b = scale, d = precision
internal inline val coil.request.ImageRequest.y: coil.request.DefinedRequestOptions get() = defined
internal inline val coil.request.DefinedRequestOptions.a: coil.size.SizeResolver? get() = sizeResolver
internal inline val coil.request.DefinedRequestOptions.b: coil.size.Scale? get() = scale
internal inline val coil.request.DefinedRequestOptions.d: coil.size.Precision? get() = precision

// ImageRequest.Builder's fields as the painter sets them: d target, e precision, m sizeResolver,
// n scale, o/p/q the resolved lifecycle, size resolver and scale; a() = build
private fun setBuilderField(builder: coil.request.ImageRequest.Builder, name: String, value: Any?) =
    field(coil.request.ImageRequest.Builder::class.java, name).set(builder, value)
private fun getBuilderField(builder: coil.request.ImageRequest.Builder, name: String): Any? =
    field(coil.request.ImageRequest.Builder::class.java, name).get(builder)
internal var coil.request.ImageRequest.Builder.d: Any?
    get() = getBuilderField(this, "target"); set(v) = setBuilderField(this, "target", v)
internal var coil.request.ImageRequest.Builder.e: Any?
    get() = getBuilderField(this, "precision"); set(v) = setBuilderField(this, "precision", v)
internal var coil.request.ImageRequest.Builder.m: Any?
    get() = getBuilderField(this, "sizeResolver"); set(v) = setBuilderField(this, "sizeResolver", v)
internal var coil.request.ImageRequest.Builder.n: Any?
    get() = getBuilderField(this, "scale"); set(v) = setBuilderField(this, "scale", v)
internal var coil.request.ImageRequest.Builder.o: Any?
    get() = getBuilderField(this, "resolvedLifecycle"); set(v) = setBuilderField(this, "resolvedLifecycle", v)
internal var coil.request.ImageRequest.Builder.p: Any?
    get() = getBuilderField(this, "resolvedSizeResolver"); set(v) = setBuilderField(this, "resolvedSizeResolver", v)
internal var coil.request.ImageRequest.Builder.q: Any?
    get() = getBuilderField(this, "resolvedScale"); set(v) = setBuilderField(this, "resolvedScale", v)
internal inline fun coil.request.ImageRequest.Builder.a(): coil.request.ImageRequest = build()

// s6.p_2 / s6.e_2 (SuccessResult, ErrorResult): a = drawable
internal inline val coil.request.SuccessResult.a: android.graphics.drawable.Drawable get() = drawable
internal inline val coil.request.ErrorResult.a: android.graphics.drawable.Drawable? get() = drawable
