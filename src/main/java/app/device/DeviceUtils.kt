package app.device

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.util.Log
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.about.ScreenContentLambda
import app.auth.SignInNavigationAction
import app.auth3.AddressFieldStore
import app.device.ui.CacheViewModelFactory
import app.device.ui2.GradientBackground
import java.lang.reflect.Field

@Composable
fun ViewModelContent(
    key: String,
    onNavigate: SignInNavigationAction,
    onBack: SignInNavigationAction
) {
    // The view model is obtained through viewModel(), so the same AddressFieldStore is returned on
    // recomposition, and CacheViewModelFactory is only used when no instance exists yet for this
    // owner; it receives the application context rather than the composition's context, together
    // with key and 2.
    val context = LocalContext.current
    val applicationContext = context.applicationContext
    val vm: AddressFieldStore = viewModel(
        factory = CacheViewModelFactory(applicationContext, key, 2)
    )
    val contentState = vm.uiState
    val countState = vm.secondsLeft
    val statusState = vm.codeResent
    val scrollState = rememberScrollState()

    // Keying the effect on Unit runs load() once when the composable enters composition, not again
    // on each recomposition.
    LaunchedEffect(Unit) {
        vm.load()
    }

    GradientBackground(null) {
        ScreenContentLambda(
            scrollState,
            onNavigate,
            key,
            vm,
            contentState,
            onBack,
            statusState,
            countState
        )
    }
}

/**
 * The upper bound is list.size, so the valid range is 0 to size - 1; on an empty list every index
 * throws.
 */
fun checkIndex(index: Int, list: List<*>) {
    val lastIndex: Int = list.size
    if (index < 0 || index >= lastIndex) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $lastIndex elements.")
    }
}

/**
 * Order is checked before range, so fromIndex 5, toIndex 2 throws IllegalArgumentException even if
 * both are out of bounds; toIndex equal to size and fromIndex equal to toIndex both pass.
 */
fun checkFromToIndex(list: List<*>, fromIndex: Int, toIndex: Int) {
    val size: Int = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

// Maps fromCoord relative to the range [toCoord, len), measured from the end when reverse is set.
fun clampOffset(fromCoord: Int, toCoord: Int, len: Int, reverse: Boolean): Int {
    // Example without reverse: fromCoord 7, toCoord 3, len 10 returns 4; fromCoord 4, toCoord 5,
    // len 6 returns 0 because len - toCoord is 1, which is not more than 4; fromCoord 2, toCoord
    // 5, len 10 falls through and returns 2.
    if (toCoord >= len) {
        return if (reverse) {
            0
        } else {
            len - toCoord
        }
    }
    if ((if (!reverse) toCoord <= fromCoord else len - toCoord > fromCoord)) {
        if (!reverse) {
            return fromCoord - toCoord
        }
    } else {
        if ((if (reverse) toCoord > fromCoord else len - toCoord <= fromCoord)) {
            return if (!reverse) {
                0
            } else {
                len - toCoord
            }
        }
        // Example with reverse: fromCoord 8, toCoord 3, len 10 returns 5; fromCoord 8, toCoord 9,
        // len 10 returns 1; fromCoord 2, toCoord 3, len 10 returns 2 from the final line.
        if (reverse) {
            return fromCoord - toCoord
        }
    }
    return fromCoord
}

fun logDebug(name: String, format: String?, arg: Any?) {
    val looksBad = "TRuntime.$name"
    // Level 3 is Log.DEBUG; format is only dereferenced after this check, so a null format throws
    // only when debug logging is enabled for the tag.
    if (Log.isLoggable(looksBad, 3)) {
        Log.d(looksBad, String.format(format!!, arg))
    }
}

/**
 * Accepts upper- or lower-case digits; an empty string yields an empty array.
 */
fun hexToBytes(hex: String): ByteArray {
    if (hex.length % 2 != 0) {
        throw IllegalArgumentException("Expected a string of even length")
    }
    val shouldUseMirror = hex.length / 2
    val result = ByteArray(shouldUseMirror)
    for (i in 0 until shouldUseMirror) {
        val pos = i * 2
        val high = Character.digit(hex[pos], 16)
        val low = Character.digit(hex[pos + 1], 16)
        if (high == -1 || low == -1) {
            throw IllegalArgumentException("input is not hexadecimal")
        }
        // high * 16 + low is 0 to 255 and toByte wraps the top half, so "ff" becomes -1 and "0a"
        // becomes 10.
        result[i] = (high * 16 + low).toByte()
    }
    return result
}

fun logError(name: String, msg: String?, tr: Exception?) {
    val looksBad = "TRuntime.$name"
    // Level 6 is Log.ERROR.
    if (Log.isLoggable(looksBad, 6)) {
        Log.e(looksBad, msg, tr)
    }
}

fun bytesToHex(bytes: ByteArray): String {
    val sb = StringBuilder(bytes.size * 2)
    for (b in bytes) {
        // Masking with 0xFF drops sign extension, so byte -1 becomes 255 and is written as "ff";
        // output is always lowercase.
        val v = b.toInt() and 0xFF
        sb.append("0123456789abcdef"[v shr 4])
        sb.append("0123456789abcdef"[v and 0xF])
    }
    return sb.toString()
}

/**
 * Bit 0 is set when p.value is at least the threshold and bit 1 when mode is 1, so both give 3,
 * only the first 1, only mode 1 gives 2, neither 0.
 */
fun flagsFor(p: EngineerOrderCommentsRequestDto, mode: Int): Int {
    val isAtLeast = p.value.compareTo(
        EngineerOrderCommentsRequestDto.threshold.value
    ) >= 0
    val can_flush = mode == 1
    return if (can_flush && isAtLeast) 3 else if (isAtLeast) 1 else if (can_flush) 2 else 0
}

// Hidden Location members, looked up once by reflection and cached.
@JvmField
var maskField: Field? = null

/**
 * A null cache means not yet looked up; getDeclaredField throws NoSuchFieldException if Location
 * lacks the member, and nothing is cached then.
 */
fun getFieldsMaskField(): Field {
    if (maskField == null) {
        val field: Field = Location::class.java.getDeclaredField("mFieldsMask")
        field.isAccessible = true
        maskField = field
    }
    return maskField as Field
}

@JvmField
var speedAccuracyMask: Int? = null

fun getSpeedAccuracyMask(): Int {
    if (speedAccuracyMask == null) {
        // The member is static, so getInt reads it with a null receiver.
        val field: Field = Location::class.java.getDeclaredField("HAS_SPEED_ACCURACY_MASK")
        field.isAccessible = true
        speedAccuracyMask = field.getInt(null as Any?)
    }
    return speedAccuracyMask as Int
}

@JvmField
var bearingAccuracyMask: Int? = null

fun getBearingAccuracyMask(): Int {
    if (bearingAccuracyMask == null) {
        val maybe_lateral = Location::class.java.getDeclaredField("HAS_BEARING_ACCURACY_MASK")
        maybe_lateral.isAccessible = true
        bearingAccuracyMask = maybe_lateral.getInt(null as Any?)
    }
    return bearingAccuracyMask as Int
}

@JvmField
var maybe_lateral: Int? = null

/**
 * Same lazy lookup as the other mask getters, cached in maybe_lateral.
 */
fun getVerticalAccuracyMask(): Int {
    if (maybe_lateral == null) {
        val state = Location::class.java.getDeclaredField("HAS_VERTICAL_ACCURACY_MASK")
        state.isAccessible = true
        maybe_lateral = state.getInt(null as Any?)
    }
    return maybe_lateral as Int
}

fun Context.getWifiSsid(): String? {
    val scrub = this.applicationContext
    if (ContextCompat.checkSelfPermission(
            scrub,
            "android.permission.ACCESS_WIFI_STATE"
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // Without ACCESS_WIFI_STATE the function returns null instead of querying Wi-Fi.
        return null
    }
    val cm = scrub.getSystemService("connectivity") as? ConnectivityManager
    if (cm != null) {
        val network = cm.activeNetwork
        return if (network != null) {
            val caps = cm.getNetworkCapabilities(network)
            // Transport type 1 is Wi-Fi in NetworkCapabilities; any other active transport yields
            // null.
            if (caps != null && caps.hasTransport(1)) {
                val wm = scrub.applicationContext.getSystemService("wifi") as? WifiManager
                if (wm != null) {
                    val info = wm.connectionInfo
                    if (info != null) {
                        val raw = info.ssid
                        if (raw != null) {
                            val trimmed = raw.trim()
                            // Whitespace is removed first, then all leading and trailing quote
                            // characters, so a reported "Home" in quotes becomes Home.
                            val ssid = trimmed.trim('"')
                            // An empty result and the platform's unknown-SSID placeholders,
                            // matched case-insensitively for the unbracketed form, give null.
                            if (ssid.length != 0 && ssid != "<unknown ssid>" && !ssid.equals(
                                    "unknown ssid",
                                    true
                                )
                            ) {
                                return ssid
                            }
                        }
                        null
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }
    return null
}
