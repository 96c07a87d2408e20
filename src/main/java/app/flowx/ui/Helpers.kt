/*
 * Gathers Android helpers: a Compose PIN entry screen, a suspending wait on pointer events,
 * byte-array concatenation and XOR routines, drawable-to-bitmap rendering, pager main-axis
 * measurement and level-gated logging. The functions are top-level and share no state with each
 * other. PinScreen reads flags from SecurityUiState and text and errors from its view model's
 * state, and hands button clicks to helper objects. The byte and buffer routines check every
 * length before touching data, so a bad range throws before anything is allocated or written.
 */
package app.flowx.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.SecurityNavigationAction
import app.auth.SecurityUiState
import coil.size.Scale
import coil.size.Size
import com.garvabex.app.MainActivity
import app.device.sync.StatusCoroutine
import app.device.ui.ViewModelFactory
import i2.h0_2
import app.auth3.PhoneFieldStore
import app.ui.screens.AppScreens
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import kotlin.experimental.xor
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Renders the PIN form; the biometric button appears only when a PIN exists, biometrics are
 * enabled, the context is a MainActivity and the device reports it can authenticate.
 */
@Composable
fun PinScreen(
    state: SecurityUiState,
    action: SecurityNavigationAction,
    fallbackAction: SecurityNavigationAction
) {
    val hasPin = state.hasPin
    val biometricEnabled = state.biometricEnabled
    val context = LocalContext.current
    // A context that is not a MainActivity gives null here, which hides the biometric button and
    // is passed on as null to StatusCoroutine and the helper.
    val activity = context as? MainActivity
    val appContext = context.applicationContext
    // The factory gets the application context rather than the activity context.
    val defaultViewModelProviderFactory =
        ViewModelFactory(
            10,
            appContext,
        )
    val viewModel = run {
        // The store is obtained through the nearest ViewModelStoreOwner, so the same instance and
        // its typed PIN survive recomposition.
        viewModel<PhoneFieldStore>(
            factory = defaultViewModelProviderFactory,
        )
    }
    val pinState = viewModel.state
    // Remembered so the flag keeps its value across recompositions; it is handed to
    // StatusCoroutine, which may write it.
    val biometricEligible = remember { mutableStateOf(false) }

    // Keyed on both flags, so a change to either cancels the running coroutine and starts a new
    // StatusCoroutine with the current values.
    LaunchedEffect(biometricEnabled, hasPin) {
        StatusCoroutine(biometricEligible, state, activity, action).invoke(this)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Введите PIN")
        OutlinedTextField(
            value = pinState.pin,
            onValueChange = viewModel::setPin,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            label = { Text("PIN") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        // The view model's error wins; the screen-level state.error shows only when pinState.error
        // is null, and nothing shows when both are null.
        pinState.error?.let { message ->
            Text(
                text = message,
                modifier = Modifier.padding(top = 12.dp),
            )
        } ?: state.error?.let { message ->
            Text(
                text = message,
                modifier = Modifier.padding(top = 12.dp),
            )
        }

        Button(
            onClick = { h0_2(25, viewModel, action).invoke() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        ) {
            Text("Войти")
        }
        if (hasPin && biometricEnabled && activity != null) {
            // Re-evaluated on every recomposition of this branch, so the button follows changes in
            // enrolled biometrics.
            val canBiometric =
                BiometricManager.from(activity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            if (canBiometric) {
                OutlinedButton(
                    onClick = { h0_2(26, activity, action).invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                ) {
                    Text("Войти по биометрии")
                }
            }
        }
        // fallbackAction is passed straight in as the click handler, with no view-model call.
        TextButton(
            onClick = fallbackAction,
            modifier = Modifier.padding(top = 8.dp),
        ) {
            Text("Назад")
        }
    }
}

/** Ждёт событие с флагами 0x42, в котором ни одно изменение не отклонено проверкой, и возвращает первое изменение. */
@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
suspend fun collectUntilReady(scope: AwaitPointerEventScope): Any? {
    // The loop exits only through the return, so the caller stays suspended until a matching event
    // arrives or its coroutine is cancelled.
    while (true) {
        val event = scope.b(PointerEventPass.Main)
        val flags = event.c
        val changes = event.a
        if ((flags and 0x42) != 0) {
            val list = changes as List<*>
            val allDone = list.none { pipeline ->
                val change = pipeline as PointerInputChange
                change.b() || change.h || !change.d
            }
            if (allDone) return list[0]
        }
    }
}

@Throws(GeneralSecurityException::class)
fun concatBytes(vararg chunks: ByteArray): ByteArray {
    var total = 0
    for (chunk in chunks) {
        // Written as a subtraction so the check itself cannot overflow: with total = Int.MAX_VALUE
        // - 3 and a 4-byte chunk it throws instead of wrapping negative.
        if (total > Int.MAX_VALUE - chunk.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        total += chunk.size
    }
    // With no chunks, or only empty ones, total stays 0 and an empty array is returned.
    val result = ByteArray(total)
    var pos = 0
    for (chunk in chunks) {
        System.arraycopy(chunk, 0, result, pos, chunk.size)
        pos += chunk.size
    }
    return result
}


@Suppress("NAME_SHADOWING")
fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean,
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A HARDWARE bitmap cannot back a Canvas, so both HARDWARE and a null config fall back to
        // ARGB_8888.
        val targetConfig = if (config != null && config != Bitmap.Config.HARDWARE) {
            config
        } else {
            Bitmap.Config.ARGB_8888
        }
        if (bitmap.config == targetConfig) {
            // When the config already matches and inexact size is allowed, the original bitmap is
            // returned without copying.
            if (allowInexactSize) return bitmap
            val w = bitmap.width
            val h = bitmap.height
            val dstW = if (size == Size.ORIGINAL) {
                bitmap.width
            } else {
                ImageUtils.resolveSizeLimit(size.width, scale)
            }
            val dstH = if (size == Size.ORIGINAL) {
                bitmap.height
            } else {
                ImageUtils.resolveSizeLimit(size.height, scale)
            }
            val inSampleSize = AppScreens.computeScale(w, h, dstW, dstH, scale)
            // An exact factor of 1.0 means no resizing is needed, so the source bitmap is reused;
            // any other factor falls through to redrawing.
            if (inSampleSize == 1.0) {
                return bitmap
            }
        }
    }

    // mutate() lets setBounds below change this drawable without touching state shared with other
    // drawables from the same source.
    val mutableDrawable = drawable.mutate()
    val allowedConfigs = ImageUtils.allowedBitmapConfigs
    val bitmapDrawable = mutableDrawable as? BitmapDrawable
    // Drawables with no intrinsic size report -1 or 0, so any value that is not positive becomes
    // 512.
    val w = (bitmapDrawable?.bitmap?.width ?: mutableDrawable.intrinsicWidth)
        .takeIf { it > 0 }
        ?: 512
    val h = (bitmapDrawable?.bitmap?.height ?: mutableDrawable.intrinsicHeight)
        .takeIf { it > 0 }
        ?: 512
    val dstW = if (size == Size.ORIGINAL) w else ImageUtils.resolveSizeLimit(size.width, scale)
    val dstH = if (size == Size.ORIGINAL) h else ImageUtils.resolveSizeLimit(size.height, scale)
    val inSampleSize = AppScreens.computeScale(w, h, dstW, dstH, scale)
    // The output size is the source size times the factor, rounded: a 100x50 source with a factor
    // of 2.0 gives 200x50.
    val outW = AppScreens.roundDoubleToInt(w * inSampleSize)
    val outH = AppScreens.roundDoubleToInt(h * inSampleSize)
    val drawConfig = when (config) {
        null, Bitmap.Config.HARDWARE -> Bitmap.Config.ARGB_8888
        else -> config
    }
    val outputBitmap = Bitmap.createBitmap(outW, outH, drawConfig)
    val bounds = mutableDrawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    // Bounds decide where draw() paints, so they are set to the full output for the draw and then
    // put back so the caller sees the drawable unchanged.
    mutableDrawable.setBounds(0, 0, outW, outH)
    val canvas = Canvas(outputBitmap)
    mutableDrawable.draw(canvas)
    mutableDrawable.setBounds(left, top, right, bottom)
    return outputBitmap
}

/** Значение по основной оси в зависимости от ориентации. */
fun PagerState.measureMainAxis(): Float =
    if (j().e == Orientation.Horizontal) {
        Offset.d(n())
    } else {
        // Every orientation other than Horizontal takes this branch.
        Offset.e(n())
    }

/** true, если значение по основной оси не больше нуля. */
fun PagerState.isEmptySize(): Boolean {
    j()
    measureMainAxis()
    // Zero, negative and NaN values all count as empty, because NaN > 0 is false and the negation
    // turns it true.
    return !(measureMainAxis() > 0.0f)
}

fun logVerbose(message: String) {
    // The call goes to Log.v only when the tag is loggable at this level, so default device
    // settings can drop these messages.
    if (Log.isLoggable("InstallReferrerClient", 2)) {
        Log.v("InstallReferrerClient", message)
    }
}

fun logWarning(message: String) {
    if (Log.isLoggable("InstallReferrerClient", 5)) {
        Log.w("InstallReferrerClient", message)
    }
}

fun xorBuffers(
    destination: ByteBuffer,
    inputA: ByteBuffer,
    inputB: ByteBuffer,
    length: Int
) {
    // Each buffer's remaining() must cover length; a length of 0 passes and writes nothing.
    if (length < 0
        || inputA.remaining() < length
        || inputB.remaining() < length
        || destination.remaining() < length
    ) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        )
    }
    for (i in 0 until length) {
        // Relative get and put advance the position of all three buffers by length, so callers see
        // each buffer moved past the bytes used.
        destination.put(inputA.get() xor inputB.get())
    }
}

fun xorBytesRange(
    offsetX: Int,
    offsetY: Int,
    length: Int,
    x: ByteArray,
    y: ByteArray
): ByteArray {
    // The check subtracts from the size instead of adding to the offset, so offset + length cannot
    // overflow: with x.size 8, length 4 and offsetX 5, 4 < 5 throws.
    if (length < 0 || x.size - length < offsetX || y.size - length < offsetY) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        )
    }
    return ByteArray(length) { i ->
        x[offsetX + i] xor y[offsetY + i]
    }
}

fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
    require(x.size == y.size) { "The lengths of x and y should match." }
    // Equal sizes make the whole-array range valid, so this delegates with zero offsets and
    // returns a new array of x.size bytes.
    return xorBytesRange(0, 0, x.size, x, y)
}
