/*
 * Holds a mix of sign-in helpers in a companion object. ViewModelHost builds a CountryFieldStore
 * from a CacheViewModelFactory keyed by the route token, starts it once, and passes its state and
 * both navigation actions into AuthScreenContent over a gradient background. The other helpers
 * share no state: error text for HTTP and network failures, a password strength check, closing a
 * resource without hiding an earlier exception, a scroll that reports how far it moved, an IME
 * text snapshot, read-only copies of collections, and a %s formatter that does not throw.
 */
package app.flowx.ui

import android.graphics.Typeface
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.SecurityNavigationAction
import app.auth.SignInNavigationAction
import app.auth3.CountryFieldStore
import app.device.ui.CacheViewModelFactory
import app.device.ui2.DeviceWizardUi
import app.device.ui2.GradientBackground
import app.support.SupportUtils
import java.io.Closeable
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import retrofit2.HttpException

abstract class AuthHelpers {

    abstract fun applyTypeface(typeface: Typeface, flag: Boolean)

    abstract fun onIndexSelected(index: Int)

    companion object {
        /** ViewModelHost in compiled form: (route token, sign-in action, security action, composer, changed). */
        @Suppress("UNCHECKED_CAST")
        fun AuthContent(routeToken: String, signIn: SignInNavigationAction, security: SecurityNavigationAction, composer: androidx.compose.runtime.Composer, changed: Int) =
            (viewModelHost as (String, SignInNavigationAction, SecurityNavigationAction, androidx.compose.runtime.Composer, Int) -> Unit)(routeToken, signIn, security, composer, changed)

        private val viewModelHost: @Composable (String, SignInNavigationAction, SecurityNavigationAction) -> Unit = this::ViewModelHost

        @Composable
        fun ViewModelHost(
            routeToken: String,
            signInAction: SignInNavigationAction,
            securityAction: SecurityNavigationAction
        ) {
            val context = LocalContext.current
            // The factory gets the application context, not the activity, together with the route
            // token, so the store it creates is tied to that token.
            val factory = CacheViewModelFactory(context.applicationContext, routeToken)
            val viewModel: CountryFieldStore = viewModel(factory = factory)
            val storeState = viewModel.uiState
            val countryState = viewModel.codeResent
            val scrollState = viewModel.secondsLeft
            val scroll = rememberScrollState()
            // The Unit key makes start() run once when this enters composition, not again on each
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.start()
            }
            DeviceWizardUi.GradientBackground(modifier = null) {
                AuthScreenContent(
                    scroll,
                    signInAction,
                    routeToken,
                    viewModel,
                    storeState,
                    securityAction,
                    scrollState,
                    countryState
                )
            }
        }

        fun describeError(code: String, throwable: Throwable): String {
            if (throwable is HttpException) {
                // Reading the error body with string() consumes it, so the body is parsed only
                // this once.
                val errorBody = throwable.response()?.errorBody()
                // Pulls the "error" field out of the JSON error body, if there is one
                val parsedError: String? = errorBody?.string()?.let { body ->
                    runCatching {
                        // Captures the quoted value after the "error" key; for {"error":"Bad
                        // code"} the result is Bad code. Any failure while reading or matching
                        // yields null, and the status-code fallback is used.
                        Regex("\\\"error\\\"\\s*:\\s*\\\"([^\\\"]+)\\\"")
                            .find(body)
                            ?.groupValues
                            ?.get(1)
                            ?.replace("\\u0026", "&")
                            ?.replace("\\n", " ")
                    }.getOrNull()
                }
                // A parsed message wins; otherwise 401 and 403 get fixed messages, 400 returns
                // code alone, and other statuses append the number, so 500 gives "code (500)".
                return parsedError ?: when (throwable.code()) {
                    401 -> "Неверный email или пароль"
                    403 -> "Email не подтверждён. Проверьте почту и введите код."
                    400 -> code
                    else -> "$code (${throwable.code()})"
                }
            }
            // For errors other than HTTP: a network error gets a fixed connectivity message,
            // anything else gets its own message, and code is used when that message is null.
            return SupportUtils.isNetworkException(throwable)
                .takeIf { it }
                ?.let { "Нет подключения к интернету. Проверьте сеть и попробуйте снова." }
                ?: throwable.message
                ?: code
        }

        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable == null) {
                return
            }
            // With no earlier failure, an exception from close() propagates to the caller.
            if (cause == null) {
                closeable.close()
                return
            }
            // With an earlier failure, a close() exception is attached to cause as suppressed, so
            // the original stays the one reported.
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }

        // Requires at least 8 characters and at least one uppercase, one lowercase and one digit;
        // "Abcdefg1" passes and "abcdefg1" fails. The checks are Unicode-aware, so non-Latin
        // letters and digits count.
        fun isStrongPassword(password: String): Boolean {
            val hasUpper = password.any { it.isUpperCase() }
            val hasLower = password.any { it.isLowerCase() }
            val hasDigit = password.any { it.isDigit() }
            return password.length >= 8 && hasUpper && hasLower && hasDigit
        }

        // Suspends until it holds the scroll at default priority, then returns the distance
        // actually consumed, which can be less than value at the ends of the content.
        suspend fun scrollBy(state: ScrollableState, value: Float): Float {
            var consumed = 0f
            state.scroll(MutatePriority.Default) {
                consumed = scrollBy(value)
            }
            return consumed
        }

        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val text = ExtractedText()
            val content = value.text
            text.text = content
            text.startOffset = 0
            text.partialEndOffset = content.length
            // A partialStartOffset of -1 marks the snapshot as the whole text and not a changed
            // range.
            text.partialStartOffset = -1
            // min and max put the range in order even when the selection was made backwards.
            text.selectionStart = value.selection.min
            text.selectionEnd = value.selection.max
            text.flags = if (!content.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return text
        }

        // Every branch returns a list that later changes to the input cannot affect; the
        // one-element case keeps only that element.
        fun <T> toImmutableList(list: ArrayList<T>): List<T> = when (list.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(list.first())
            else -> Collections.unmodifiableList(ArrayList(list))
        }

        // Copying into a LinkedHashMap keeps the input's iteration order for maps with two or more
        // entries.
        fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> = when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry = map.entries.first()
                Collections.singletonMap(entry.key, entry.value)
            }
            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

        /**
         * Replaces each "%s" in [template] with the next argument; arguments left over
         * are appended in square brackets. Arguments whose toString() throws are
         * rendered as "<class@hash threw ExceptionClass>".
         */
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The argument array is rewritten in place with the string forms
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    // Only Exception is caught, so an Error thrown by toString() still propagates.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectToString",
                                e
                            )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Reserves about 16 characters per argument on top of the template length.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var argIndex = 0
            // Stops at the first missing %s; "a %s b %s" with one argument 1 gives "a 1 b %s".
            while (argIndex < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                argIndex++
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)
            // Arguments with no placeholder are listed after the text: "x=%s" with 1 and 2 gives
            // "x=1 [2]".
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (rest in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}
