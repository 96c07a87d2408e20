@file:Suppress("NOTHING_TO_INLINE")
// Renamed members of compose-ui's text input session that DeviceTaskCoroutine case 20
// (AndroidPlatformTextInputSession.startInputMethod) calls.
package app.device.control

import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import java.util.concurrent.atomic.AtomicReference

private fun sessionField(owner: Class<*>, name: String, target: Any): Any? =
    owner.getDeclaredField(name).also { it.isAccessible = true }.get(target)

// j2.c1_2 (AndroidPlatformTextInputSession): b = its TextInputService
internal val AndroidPlatformTextInputSession.b: TextInputService
    get() = sessionField(AndroidPlatformTextInputSession::class.java, "textInputService", this) as TextInputService

// TextInputService: a = its PlatformTextInputService, b = the reference to the current session
internal val TextInputService.a: PlatformTextInputService
    get() = sessionField(TextInputService::class.java, "platformTextInputService", this) as PlatformTextInputService
@Suppress("UNCHECKED_CAST")
internal val TextInputService.b: AtomicReference<TextInputSession?>
    get() = sessionField(TextInputService::class.java, "_currentInputSession", this) as AtomicReference<TextInputSession?>

// PlatformTextInputService.c() = startInput() (the request-less start the session uses)
@OptIn(InternalTextApi::class)
internal inline fun PlatformTextInputService.c() = startInput()
