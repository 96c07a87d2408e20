package j0

import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.text.input.TextInputService

/**
 * j0.e_2(8, methodSession, session): the cancellation handler of AndroidPlatformTextInputSession's
 * startInputMethod. It disposes the input method session and stops input on the session's
 * TextInputService. InputMethodSession is private to compose-ui, so both are reached reflectively.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(InternalTextApi::class)
internal fun e_2(kind: Int, methodSession: Any, session: AndroidPlatformTextInputSession): (Throwable?) -> Unit = {
    methodSession.javaClass.getDeclaredMethod("dispose").also { it.isAccessible = true }.invoke(methodSession)
    val field = AndroidPlatformTextInputSession::class.java.getDeclaredField("textInputService")
    field.isAccessible = true
    (field.get(session) as TextInputService).stopInput()
}
