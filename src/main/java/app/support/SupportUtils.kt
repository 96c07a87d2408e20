/*
 * Gathers independent helpers in the companion of an abstract class whose abstract members are
 * activity-result hooks and atomic-update hooks for an AbstractResolvableFuture. The helpers build
 * API and marketplace URLs, detect network errors, and decode protobuf wire format. They also
 * encode a base64 tail, write Parcel fields with back-patched lengths, type navigation arguments,
 * and draw Compose screens for billing, filters, Wi-Fi, customers and dialogs. Each protobuf
 * reader returns the next offset and leaves its value in the shared registers, which the next read
 * overwrites. Each Parcel writer wraps its payload between beginObjectHeader and
 * finishObjectHeader.
 */
package app.support

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.billing.BillingCatalogDto
import app.billing.BillingMeDto
import app.billing.BillingPlanDto
import app.billing.data.BillingRepository
import app.billing.ui.PlanLimitContent
import app.about.ResultUriHandler
import app.about.TariffContent
import app.navigation.AppRouter
import app.device.codec.FilterCatalogs
import app.device.ui.CartridgeDropdown
import app.device.ui.DeviceViewModelFactory
import app.device.codec.FilterFunctionOption
import app.device.ui.FilterSetupContent
import app.device.ui.FilterSetupTopBar
import app.device.ui.FilterSetupUiState
import app.device.ui.FilterSetupViewModel
import app.device.ui.PageViewModel
import app.device.ui.ViewModelFactory
import app.device.ui.uiState
import app.device.ui.updateResource
import app.device.ui.FilterTypeOption
import app.device.ui.ResourceInputField
import app.device.ui.ResourcePlaceholder
import app.device.ui.ValveOption
import app.device.ui.WiFiSetupUiState
import app.device.ui.WifiConnectSection
import app.device.ui.WifiCredentialsSection
import app.device.ui.WifiDeviceSection
import app.device.ui.WifiErrorTitle
import app.device.ui.WifiNetworksSection
import app.device.ui.WifiSetupBody
import app.device.ui.WifiSetupViewModel
import app.device.ui.WifiSuccessText
import app.device.ui.WifiSuccessTitle
import app.service.CustomerDetails
import app.service.CustomerDto
import app.service.CustomerTopBar
import app.service.CustomersList
import app.service.CustomersTopBar
import app.service.ServiceColors
import app.service.ServiceRepository
import app.service.loadCustomer
import app.service.loadCustomers
import app.ui.GradientScreen
import app.ui.InputDialog
import app.ui.ReturnToAppEffect
import app.ui.ScreenBackground
import app.ui.theme.AppColors
import com.garvabex.app.MainActivity
import com.garvabex.app.data.device.TdsGuideBandDto
import com.garvabex.app.data.device.TdsGuideDto
import com.google.crypto.tink.shaded.protobuf.d0_2
import com.google.crypto.tink.shaded.protobuf.d_2
import com.google.crypto.tink.shaded.protobuf.e1_2
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.h1_2
import com.google.crypto.tink.shaded.protobuf.j
import com.google.crypto.tink.shaded.protobuf.t1_2
import io.netty.buffer.ByteBuf
import java.io.IOException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.util.Locale
import javax.net.ssl.SNIHostName
import javax.net.ssl.SNIServerName
import javax.net.ssl.SSLParameters
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.activity.result.contract.ActivityResultContract
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.google.crypto.tink.shaded.protobuf.Internal
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import retrofit2.HttpException

/**
 * The class holds no fields. A subclass supplies the abstract hooks: the intent and result pair
 * for an activity result, a report sink for messages, and the compare-and-set and link-setting
 * operations on a future's value, waiters and listeners. Everything in the companion object is
 * static and works without an instance.
 */
abstract class SupportUtils {

    /**
     * Returning null, the default, means there is no synchronous result. In ActivityResultContract
     * terms the launcher then goes on to start the intent from createIntent, and the answer later
     * arrives through parseResult.
     */
    open fun getSynchronousResult(activity: MainActivity, input: Any?): ActivityResultContract.SynchronousResult<Any?>? = null

    /**
     * The future, the expected value and the replacement are all passed in, so an implementation
     * must keep whatever atomic-field access it uses itself. The Boolean result is the only signal
     * a caller gets about whether the replacement happened.
     */
    abstract fun casValue(future: AbstractResolvableFuture<Any?>, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: AbstractResolvableFuture<Any?>, expect: i3.f_2?, update: i3.f_2?): Boolean

    /**
     * Together with parseResult this mirrors ActivityResultContract, but it takes the concrete
     * MainActivity in place of a Context and works on untyped input and output.
     */
    abstract fun createIntent(activity: MainActivity, input: Any?): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    abstract fun report(message: String)

    abstract fun putNext(waiter: i3.f_2, next: i3.f_2?)

    abstract fun putThread(waiter: i3.f_2, thread: Thread?)

    abstract fun casListeners(future: AbstractResolvableFuture<Any?>, expect: i3.c_2?, update: i3.c_2?): Boolean

    companion object {

        // Built-in TDS guide bands.
        fun getDefaultTdsGuide(): TdsGuideDto = TdsGuideDto(
            listOf(
                TdsGuideBandDto(
                    40.0,
                    "Ниже порога датчика",
                    "Щуп почти не отличает такую воду от воздуха.",
                    "Сверьте стакан отдельным TDS-метром. Если на плате в воде и в воздухе одно и то же напряжение, показанию ниже примерно 40 ppm доверять нельзя: модуль ещё не вышел с холостого нуля. Проверьте, что металлический штырёк целиком в воде, а не в сухом штуцере.",
                ),
                TdsGuideBandDto(
                    150.0,
                    "Хорошо",
                    "Для питьевой воды это обычный диапазон.",
                    "Ничего менять не нужно. Раз в несколько месяцев сверьте стакан с TDS-метром: расхождение до 15–20% для этого щупа нормально. Если вкус воды изменился, а число нет — смотрите картриджи и соль, TDS ловит не всё.",
                ),
                TdsGuideBandDto(
                    300.0,
                    "Приемлемо",
                    "Вода минерализована сильнее, для питья ещё допустимо.",
                    "Сравните воду до колонны и после неё одним и тем же прибором. Умягчитель почти не снижает TDS: кальций меняется на натрий. Если после колонны число заметно выше, чем до неё, проверьте байпас и не идёт ли подмес рассола. Штырёк должен стоять в потоке, не в боковом отводе крана.",
                ),
                TdsGuideBandDto(
                    500.0,
                    "Повышенный",
                    "Для питья многовато растворённых веществ.",
                    """
1. Замерьте эту же воду TDS-метром в стакане. Если он показывает сильно меньше, щуп стоит не в потоке или на нём плёнка соли — промойте и повторите.
2. Замерьте воду до колонны. Если она такая же высокая, это исходная вода, не поломка умягчителя.
3. Если после колонны выше, чем до неё: закройте байпас, проверьте, не осталась ли соль в линии после регенерации, и не сидит ли щуп в застойном отводе.
4. Угольный постфильтр TDS не снижает.
""".trimIndent(),
                ),
                TdsGuideBandDto(
                    100000.0,
                    "Высокий",
                    "Так выглядит очень солёная вода или щуп в рассоле.",
                    "Промойте штырёк чистой водой и замерьте стакан заново. Если число осталось высоким, проверьте, не попал ли рассол в питьевую линию после регенерации, и сравните воду до и после колонны. Для питья такую воду без дополнительной очистки обычно не используют.",
                ),
            ),
        )

        fun buildApiUrl(path: String?): String? {
            var trimmed = path?.trim() ?: ""
            if (trimmed.isEmpty()) return null
            if (!trimmed.startsWith("http://") && !trimmed.startsWith("https://")) {
                val host = "api.service.example".trim().removeSuffix("/")
                // An empty or slash-less prefix is normalised here, but the normalised prefix only
                // exists to be stripped again a few lines below.
                var prefix = "/api".trim()
                if (prefix.isEmpty()) {
                    prefix = "/api"
                } else if (!prefix.startsWith("/")) {
                    prefix = "/$prefix"
                }
                var root = ("https://" + host + prefix + "/").trim().removeSuffix("/")
                if (root.endsWith("/api")) {
                    root = root.removeSuffix("/api")
                }
                if (!trimmed.startsWith("/")) {
                    trimmed = "/$trimmed"
                }
                trimmed = root + trimmed
            }
            return trimmed
        }

        fun getMarketplaceBaseUrl(): String {
            var base = "marketplace.service.example".trim()
            if (base.isNotEmpty()) {
                base = if (!base.startsWith("http://", true) && !base.startsWith("https://", true)) {
                    ("https://$base").removeSuffix("/")
                } else {
                    base.removeSuffix("/")
                }
            }
            return ("$base/").trimEnd('/')
        }

        fun resolveMarketplaceUrl(path: String?): String? {
            val trimmed = path?.trim() ?: return null
            if (trimmed.isEmpty()) return null
            var url = trimmed
            if (url.contains("/marketplace/uploads/")) {
                // The query and fragment are cut after taking the last path segment. A name that
                // is blank after the cut, such as from a URL ending in '/', skips the rewrite and
                // falls through to the general handling below.
                val fileName = url.substringAfterLast('/', url).substringBefore('?').substringBefore('#')
                if (!fileName.isBlank()) {
                    // URLEncoder produces form encoding, where spaces become '+'. Replacing '+'
                    // with %20 gives path-style encoding. A literal '+' in the name is already
                    // encoded as %2B, so this replacement does not touch it.
                    val encoded = URLEncoder.encode(fileName, Charsets.UTF_8.name())
                    return getMarketplaceBaseUrl() + "/uploads/" + encoded.replace("+", "%20")
                }
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                if (!url.startsWith("/")) {
                    url = "/$url"
                }
                url = getMarketplaceBaseUrl() + url
            }
            return url
        }

        /**
         * Picks ns-to-second units and rounds to the nearest whole unit, half away from zero, by
         * adding or subtracting half a unit before the truncating division. The 999_500 thresholds
         * switch units exactly where rounding would otherwise print "1000". For example, 999_499
         * gives "999 µs" and 999_500 gives "1 ms". Zero gives "0 µs" because -500/1000 truncates
         * to 0.
         */
        fun formatDuration(nanos: Long): String {
            val text = when {
                // The " s " label carries a trailing space so every label is two characters plus a
                // space. Numbers of equal width therefore line up under the %6s padding. For
                // example, 1_500_000_000 becomes "2 s " and is padded to "  2 s ".
                nanos <= -999_500_000L -> ((nanos - 500_000_000) / 1_000_000_000).toString() + " s "
                nanos <= -999_500L -> ((nanos - 500_000) / 1_000_000).toString() + " ms"
                nanos <= 0L -> ((nanos - 500) / 1000).toString() + " µs"
                nanos < 999_500L -> ((nanos + 500) / 1000).toString() + " µs"
                nanos < 999_500_000L -> ((nanos + 500_000) / 1_000_000).toString() + " ms"
                else -> ((nanos + 500_000_000) / 1_000_000_000).toString() + " s "
            }
            // %6s only pads on the left. Text longer than six characters, such as "-123 ms", is
            // printed in full and not cut.
            return String.format("%6s", text)
        }

        /**
         * Any code without its own branch maps to "unknown status code: " plus the number, so the
         * function never throws. This includes 1, 9, 11, 12, other negatives and anything above
         * 22.
         */
        fun statusCodeName(code: Int): String = when (code) {
            -1 -> "SUCCESS_CACHE"
            0 -> "SUCCESS"
            2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
            3 -> "SERVICE_DISABLED"
            4 -> "SIGN_IN_REQUIRED"
            5 -> "INVALID_ACCOUNT"
            6 -> "RESOLUTION_REQUIRED"
            7 -> "NETWORK_ERROR"
            8 -> "INTERNAL_ERROR"
            10 -> "DEVELOPER_ERROR"
            13 -> "ERROR"
            14 -> "INTERRUPTED"
            15 -> "TIMEOUT"
            16 -> "CANCELED"
            17 -> "API_NOT_CONNECTED"
            18 -> "DEAD_CLIENT"
            19 -> "REMOTE_EXCEPTION"
            20 -> "CONNECTION_SUSPENDED_DURING_CALL"
            21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
            22 -> "RECONNECTION_TIMED_OUT"
            else -> "unknown status code: $code"
        }

        /**
         * Follows the cause chain from ex. It returns true at the first link that is a host,
         * connect or timeout exception, or an IOException whose lowercased message contains one of
         * four connectivity phrases. A null ex, or a chain with no such link, gives false.
         */
        fun isNetworkException(ex: Throwable?): Boolean {
            var current: Throwable? = ex
            while (current != null) {
                if (
                    current is UnknownHostException ||
                    current is ConnectException ||
                    current is SocketTimeoutException
                ) return true

                // An HttpException ends the walk with false, so none of its causes are examined.
                if (current is IOException) {
                    // An HTTP error response means the network itself worked.
                    if (current is HttpException) return false
                    // Lowercasing with Locale.ROOT keeps matching independent of the device
                    // language. The phrases are tested only on IOExceptions, so a RuntimeException
                    // with the same text does not count, although its causes are still walked. For
                    // example, IOException("Failed to connect to host") matches.
                    val msg = current.message?.lowercase(Locale.ROOT) ?: ""
                    if (
                        msg.contains("unable to resolve host") ||
                        msg.contains("failed to connect") ||
                        msg.contains("network is unreachable") ||
                        msg.contains("no address associated with hostname")
                    ) return true
                }
                current = current.cause
            }
            return false
        }

        /**
         * Chooses the text to show, in this order: a fixed offline message for connectivity
         * problems, fallback plus error.a in parentheses for HttpException, a non-blank exception
         * message, and otherwise fallback.
         */
        fun getErrorMessage(fallback: String, error: Throwable): String {
            // The network check runs first, so a connectivity failure anywhere in the cause chain
            // shows the fixed offline text even when the outer error is of another type.
            if (isNetworkException(error)) {
                return "Нет подключения к интернету. Проверьте сеть и попробуйте снова."
            }
            if (error is HttpException) {
                return fallback + " (" + error.a + ")"
            }
            // A message made only of whitespace counts as missing. For example,
            // IllegalStateException(" ") yields fallback.
            val message = error.message
            if (message != null && !message.isBlank()) {
                return message
            }
            return fallback
        }

        /**
         * Tries the exact name, then the name wrapped in backticks, because a cursor may report
         * quoted column names. For example, a lookup of "count" also matches a column reported as
         * `count`. When neither is found it throws IllegalArgumentException listing the available
         * columns. If even listing the column names fails, that failure is logged and the list
         * reads "unknown".
         */
        fun findColumnIndex(cursor: Cursor, name: String): Int {
            var index = cursor.getColumnIndex(name)
            if (index < 0) {
                index = cursor.getColumnIndex("`" + name + "`")
                if (index < 0) {
                    index = -1
                }
            }
            if (index >= 0) return index
            val columns = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '" + name + "' does not exist. Available columns: " + columns
            )
        }

        /**
         * Null and empty input both give an empty list. Each name goes through the SNIHostName
         * constructor, which throws IllegalArgumentException for a name it cannot accept. One bad
         * entry therefore fails the whole conversion.
         */
        fun toSniHostNames(serverNames: List<String>?): List<SNIServerName> {
            if (serverNames.isNullOrEmpty()) return emptyList()
            return serverNames.map { SNIHostName(it) }
        }

        @Throws(IllegalArgumentException::class)
        fun getSniHostNames(sslParameters: SSLParameters): List<String> {
            val serverNames = sslParameters.serverNames
            if (serverNames.isNullOrEmpty()) return emptyList()
            return serverNames.map { sniServerName ->
                if (sniServerName is SNIHostName) {
                    sniServerName.asciiName
                } else {
                    throw IllegalArgumentException(
                        "Only " + SNIHostName::class.java.name + " instances are supported, but found: " + sniServerName
                    )
                }
            }
        }

        /**
         * The %-22s format left-aligns message in a 22-character field, so the text after the
         * colon starts in the same column for messages of up to 22 characters. The line is logged
         * at FINE level and only appears when that logger is enabled for it.
         */
        fun logTask(task: Task, queue: TaskQueue, message: String) {
            dh.e_2.i.fine(queue.b + " " + String.format("%-22s", message) + ": " + task.a)
        }

        /**
         * Declared to return Unit, but it never returns normally. Callers that need the compiler
         * to see the throw must throw the exception themselves.
         */
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        /**
         * Only bits set in both arguments survive the AND. For example, 0b1100 and 0b1010 give
         * 0b1000, which is then shifted left by ie.b_2.b - 1 and added to ie.b_2.a. No overflow
         * check is made on the shift or the sum.
         */
        fun combineBits(bufStart: Long, bufEnd: Long): Long =
            ie.b_2.a + ((bufStart and bufEnd) shl (ie.b_2.b - 1))

        /**
         * Finishes a base-128 varint whose first byte, already known to have its top bit set, is
         * passed in; position indexes the second byte. Each byte adds seven bits, least
         * significant first, and a non-negative byte ends the value. For example, bytes 0xAC 0x02
         * give 44 | (2 << 7) = 300, and the function returns position + 1. The value goes to
         * registers.a.
         */
        fun readVarint32Tail(firstByte: Int, data: ByteArray, position: Int, registers: d_2): Int {
            var result = firstByte and 0x7f
            val second = data[position].toInt()
            if (second >= 0) {
                registers.a = result or (second shl 7)
                return position + 1
            }
            result = result or ((second and 0x7f) shl 7)
            val third = data[position + 1].toInt()
            if (third >= 0) {
                registers.a = result or (third shl 14)
                return position + 2
            }
            result = result or ((third and 0x7f) shl 14)
            val fourth = data[position + 2].toInt()
            if (fourth >= 0) {
                registers.a = result or (fourth shl 21)
                return position + 3
            }
            result = result or ((fourth and 0x7f) shl 21)
            val fifth = data[position + 3].toInt()
            // At the fifth byte only its low four bits fit in a 32-bit Int after shl 28; the
            // higher bits fall off. That is why a wider encoded value still yields a 32-bit
            // result.
            if (fifth >= 0) {
                registers.a = result or (fifth shl 28)
                return position + 4
            }
            result = result or ((fifth and 0x7f) shl 28)
            // Skip the remaining bytes of an over-long varint.
            var current = position + 4
            // Nothing here bounds the skip. The input must contain a terminating byte below 0x80,
            // or the loop runs past the data and the array access throws.
            while (data[current] < 0) {
                current++
            }
            registers.a = result
            return current + 1
        }

        /**
         * A byte from 0 to 127 is a complete varint and is stored directly, which is the common
         * case. A negative byte, meaning the continuation bit is set, hands off to
         * readVarint32Tail, starting one byte further on. For example, 0x08 at position 3 stores 8
         * and returns 4.
         */
        fun readVarint32(data: ByteArray, position: Int, registers: d_2): Int {
            val first = data[position].toInt()
            if (first >= 0) {
                registers.a = first
                return position + 1
            }
            return readVarint32Tail(first, data, position + 1, registers)
        }

        /**
         * Reads consecutive values of one repeated field. After each value it reads the next tag,
         * and only if that tag equals tag does it read another value. On a mismatch it returns the
         * offset where that other tag starts, so the caller re-reads it. For example, with tag 8,
         * bytes 01 08 02 10 05 pass 1 and 2 to ints.c and return 3.
         */
        fun readVarint32(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<kotlin.Any?>,
            registers: d_2,
        ): Int {
            // The cast throws ClassCastException if the list is not an Internal.IntList, so the
            // caller must pass the int-list form for int fields.
            val ints = list as Internal.IntList
            var current = readVarint32(data, position, registers)
            ints.c(registers.a)
            while (current < limit) {
                val next = readVarint32(data, current, registers)
                // The peek overwrites registers.a with the tag just read. After a break,
                // registers.a holds the mismatched tag and not the last value.
                if (tag != registers.a) break
                current = readVarint32(data, next, registers)
                ints.c(registers.a)
            }
            return current
        }

        /**
         * Same scheme as readVarint32 but into a Long stored in registers.b. After the fast path
         * it reads the second byte unconditionally, then keeps reading while the last byte was
         * negative. For example, 0x96 0x01 gives 22 | (1 << 7) = 150 and returns position + 2.
         */
        fun readVarint64(data: ByteArray, position: Int, registers: d_2): Int {
            val first = data[position].toLong()
            if (first >= 0L) {
                registers.b = first
                return position + 1
            }
            var current = position + 2
            var byteValue = data[position + 1]
            // Masking with 0x7f after toLong drops the sign extension that a negative byte would
            // otherwise spread across the upper bits of the Long.
            var result = (first and 0x7fL) or ((byteValue.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            while (byteValue < 0) {
                byteValue = data[current]
                shift += 7
                result = result or ((byteValue.toInt() and 0x7f).toLong() shl shift)
                current++
            }
            registers.b = result
            return current
        }

        /**
         * Assembles four bytes in little-endian order, as protobuf fixed32 requires. For example,
         * 01 00 00 00 gives 1 and 00 00 00 80 gives Int.MIN_VALUE. There are no bounds checks, so
         * at least four bytes must remain from position.
         */
        fun readFixed32(position: Int, data: ByteArray): Int {
            val low = (data[position].toInt() and 0xff) or
                ((data[position + 1].toInt() and 0xff) shl 8) or
                ((data[position + 2].toInt() and 0xff) shl 16)
            return ((data[position + 3].toInt() and 0xff) shl 24) or low
        }

        /**
         * The 64-bit counterpart of readFixed32: eight little-endian bytes, each masked with 0xff
         * before shifting so that negative bytes do not sign-extend. At least eight bytes must
         * remain from position.
         */
        fun readFixed64(position: Int, data: ByteArray): Long {
            val low = (data[position].toLong() and 0xffL) or
                ((data[position + 1].toLong() and 0xffL) shl 8) or
                ((data[position + 2].toLong() and 0xffL) shl 16) or
                ((data[position + 3].toLong() and 0xffL) shl 24) or
                ((data[position + 4].toLong() and 0xffL) shl 32) or
                ((data[position + 5].toLong() and 0xffL) shl 40) or
                ((data[position + 6].toLong() and 0xffL) shl 48)
            return ((data[position + 7].toLong() and 0xffL) shl 56) or low
        }

        /**
         * Reads a varint length and then that many bytes. The payload is stored in registers.c and
         * the offset just past it is returned. For example, 03 aa bb cc at position 0 reads length
         * 3 from offset 1 and returns 4. A negative length throws f0_2.e(), and a length running
         * past the array throws f0_2.g(). Zero length stores j.b without copying anything.
         */
        fun readBytesField(data: ByteArray, position: Int, registers: d_2): Int {
            val start = readVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw f0_2.e()
            }
            if (length > data.size - start) {
                throw f0_2.g()
            }
            if (length == 0) {
                registers.c = j.b
                return start
            }
            registers.c = j.f(data, start, length)
            return start + length
        }

        /**
         * Decodes length bytes into a String with the charset d0_2.a. Only a negative length
         * throws f0_2.e() here. Zero stores an empty String and returns the offset right after the
         * length varint.
         */
        fun readStringField(data: ByteArray, position: Int, registers: d_2): Int {
            val start = readVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) throw f0_2.e()
            if (length == 0) {
                registers.c = ""
                return start
            }
            registers.c = String(data, start, length, d0_2.a)
            return start + length
        }

        /**
         * Same layout and negative-length check as readStringField, but the bytes are decoded by
         * t1_2.a.L rather than the String constructor.
         */
        fun readUtf8StringField(data: ByteArray, position: Int, registers: d_2): Int {
            val start = readVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) throw f0_2.e()
            if (length == 0) {
                registers.c = ""
                return start
            }
            registers.c = t1_2.a.L(data, start, length)
            return start + length
        }

        /**
         * Reads a length prefix and hands the byte range from start to start+length, together with
         * message and registers, to schema.h. It then stores message in registers.c and returns
         * the end offset. For example, a length byte 05 at offset 10 gives the range 11 to 16.
         */
        fun readNestedMessage(
            message: Any,
            schema: e1_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            registers: d_2,
        ): Int {
            var start = position + 1
            // A single non-negative byte is the whole length; otherwise readVarint32Tail continues
            // from the next byte. This reads the prefix without a separate readVarint32 call.
            var length = data[position].toInt()
            if (length < 0) {
                start = readVarint32Tail(length, data, start, registers)
                length = registers.a
            }
            // The bound is limit and not data.size, so a nested message cannot extend past the end
            // of its enclosing message. A negative length from an over-long varint is rejected
            // here as well.
            if (length < 0 || length > limit - start) {
                throw f0_2.g()
            }
            val end = start + length
            schema.h(message, data, start, end, registers)
            registers.c = message
            return end
        }

        /**
         * Repeated counterpart of readNestedMessage. Each element comes from schema.j(), is filled
         * by readNestedMessage, passed to schema.b, stored in registers.c and added to list. As in
         * the int version, it peeks at the next tag and stops, returning that tag's offset, once
         * the tag differs or limit is reached.
         */
        fun readRepeatedMessage(
            schema: e1_2,
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<kotlin.Any?>,
            registers: d_2,
        ): Int {
            val first = schema.j()
            var current = readNestedMessage(first, schema, data, position, limit, registers)
            schema.b(first)
            registers.c = first
            list.add(first)
            while (current < limit) {
                val next = readVarint32(data, current, registers)
                if (tag != registers.a) break
                val message = schema.j()
                current = readNestedMessage(message, schema, data, next, limit, registers)
                schema.b(message)
                registers.c = message
                list.add(message)
            }
            return current
        }

        /**
         * Stores a field the schema does not know into unknownFields under its full tag and
         * returns the offset after it. A field number of zero, the tag shifted right by three,
         * throws f0_2.a(). So does wire type 4 or any type above 5, which fall to the else branch.
         */
        fun readUnknownField(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            unknownFields: h1_2,
            registers: d_2,
        ): Int {
            if (tag ushr 3 == 0) throw f0_2.a()
            // The low three bits of the tag hold the wire type.
            when (tag and 7) {
                0 -> {
                    // Wire type 0 is always read as a 64-bit varint, so values of any width are
                    // kept whole.
                    val next = readVarint64(data, position, registers)
                    unknownFields.d(tag, registers.b)
                    return next
                }
                1 -> {
                    unknownFields.d(tag, readFixed64(position, data))
                    // The fixed widths of eight and four bytes are added without checking them
                    // against limit or data.size; the reads above throw if the array is shorter.
                    return position + 8
                }
                2 -> {
                    val start = readVarint32(data, position, registers)
                    val length = registers.a
                    if (length < 0) {
                        throw f0_2.e()
                    }
                    if (length > data.size - start) {
                        throw f0_2.g()
                    }
                    if (length == 0) {
                        unknownFields.d(tag, j.b)
                    } else {
                        unknownFields.d(tag, j.f(data, start, length))
                    }
                    return start + length
                }
                3 -> {
                    val group = h1_2.c()
                    // The end-group tag keeps the field number and sets wire type 4. For example,
                    // tag 0x0B, field 1 start group, expects 0x0C. Fields inside the group are
                    // read recursively into a fresh h1_2.c() set until that tag appears.
                    val endTag = (tag and 7.inv()) or 4
                    var current = position
                    var lastTag = 0
                    while (current < limit) {
                        current = readVarint32(data, current, registers)
                        lastTag = registers.a
                        if (lastTag == endTag) break
                        current = readUnknownField(lastTag, data, current, limit, group, registers)
                    }
                    // Running out of input before the end tag leaves lastTag unequal to endTag, so
                    // the throw covers a group that is never closed. It also covers a zero limit
                    // where the loop never runs.
                    if (current > limit || lastTag != endTag) {
                        throw f0_2.f()
                    }
                    unknownFields.d(tag, group)
                    return current
                }
                5 -> {
                    unknownFields.d(tag, readFixed32(position, data))
                    return position + 4
                }
                else -> throw f0_2.a()
            }
        }

        /**
         * Encodes the last one to three source bytes into one four-character group and writes it
         * with a single setInt at destOffset. One byte yields two characters plus "==", and two
         * bytes yield three plus "=". Lengths of 0 or above 3 write nothing. For example, with the
         * standard alphabet the byte 'M' (0x4D) gives indices 19 and 16, then padding: "TQ==".
         * Alphabet entries are assumed to be below 0x80.
         */
        fun encodeBase64Tail(
            source: ByteBuf,
            sourceOffset: Int,
            length: Int,
            dest: ByteBuf,
            destOffset: Int,
            alphabet: ByteArray,
        ) {
            var value = 0
            // Byte order matters twice: in how getShort and getMedium combine the source bytes,
            // and in which byte of the int setInt writes first. Only source.order() is checked, so
            // dest must share the source's byte order for the characters to land in sequence.
            if (source.order() == ByteOrder.BIG_ENDIAN) {
                if (length == 1) {
                    value = (source.getByte(sourceOffset).toInt() and 0xff) shl 16
                } else if (length == 2) {
                    // In big-endian order the short and medium reads already have the first byte
                    // in the high position. They only need shifting so the 24-bit group starts at
                    // bit 23.
                    value = (source.getShort(sourceOffset).toInt() and 0xffff) shl 8
                } else if (length > 0) {
                    value = source.getMedium(sourceOffset) and 0xffffff
                }
                // 0x3d is the '=' padding character.
                when (length) {
                    1 -> dest.setInt(
                        destOffset,
                        (alphabet[value ushr 18].toInt() shl 24) or
                            (alphabet[(value ushr 12) and 0x3f].toInt() shl 16) or 0x3d3d,
                    )
                    2 -> dest.setInt(
                        destOffset,
                        (alphabet[value ushr 18].toInt() shl 24) or
                            (alphabet[(value ushr 12) and 0x3f].toInt() shl 16) or
                            (alphabet[(value ushr 6) and 0x3f].toInt() shl 8) or 0x3d,
                    )
                    3 -> dest.setInt(
                        destOffset,
                        (alphabet[value ushr 18].toInt() shl 24) or
                            (alphabet[(value ushr 12) and 0x3f].toInt() shl 16) or
                            (alphabet[(value ushr 6) and 0x3f].toInt() shl 8) or
                            alphabet[value and 0x3f].toInt(),
                    )
                }
            } else {
                if (length == 1) {
                    value = (source.getByte(sourceOffset).toInt() and 0xff) shl 16
                } else if (length == 2) {
                    val shortValue = source.getShort(sourceOffset).toInt()
                    // A little-endian getShort returns the first byte in the low eight bits.
                    // Moving it to bits 16 to 23 and keeping the second byte in bits 8 to 15
                    // rebuilds the same 24-bit value the big-endian branch gets.
                    value = ((shortValue and 0xff) shl 16) or (shortValue and 0xff00)
                } else if (length > 0) {
                    val medium = source.getMedium(sourceOffset)
                    // Reverses the three bytes of the little-endian medium, so the first source
                    // byte again occupies bits 16 to 23.
                    value = ((medium and 0xff) shl 16) or (medium and 0xff00) or ((medium and 0xff0000) ushr 16)
                }
                when (length) {
                    // A little-endian setInt writes the lowest byte first, so the first character
                    // goes in bits 0 to 7 and each later character eight bits higher. The padding
                    // masks put '=' in the top byte or bytes to match.
                    1 -> dest.setInt(
                        destOffset,
                        alphabet[value ushr 18].toInt() or
                            (alphabet[(value ushr 12) and 0x3f].toInt() shl 8) or 0x3d3d0000,
                    )
                    2 -> dest.setInt(
                        destOffset,
                        alphabet[value ushr 18].toInt() or
                            (alphabet[(value ushr 12) and 0x3f].toInt() shl 8) or
                            (alphabet[(value ushr 6) and 0x3f].toInt() shl 16) or 0x3d000000,
                    )
                    3 -> dest.setInt(
                        destOffset,
                        alphabet[value ushr 18].toInt() or
                            (alphabet[(value ushr 12) and 0x3f].toInt() shl 8) or
                            (alphabet[(value ushr 6) and 0x3f].toInt() shl 16) or
                            (alphabet[value and 0x3f].toInt() shl 24),
                    )
                }
            }
        }

        /**
         * Runs builder on a fresh NavArgumentBuilder, then builds NamedNavArgument from name, the chosen type, the
         * default value navBuilder.c and navBuilder.a. A type set explicitly in builder wins over
         * one taken from the default.
         */
        fun navArgument(name: String, builder: (NavArgumentBuilder) -> Unit): NamedNavArgument {
            val argumentBuilder = NavArgumentBuilder()
            builder(argumentBuilder)
            val navBuilder: NavArgument.Builder = argumentBuilder.a
            // Without an explicit type, the type is taken from the default value.
            val type: NavType<*> = navBuilder.b ?: run {
                val defaultValue: Any? = navBuilder.c
                // Primitive arrays are checked first because they are not Array<*> instances. They
                // would otherwise fall to the component-type tests below.
                if (defaultValue is IntArray) {
                    NavType.b
                } else if (defaultValue is LongArray) {
                    NavType.d
                } else if (defaultValue is FloatArray) {
                    NavType.f
                } else if (defaultValue is BooleanArray) {
                    NavType.h
                } else if (defaultValue != null && defaultValue !is String) {
                    val value: Any = defaultValue
                    val componentType: Class<*>? = value.javaClass.componentType
                    // Array<String> is tested before the Parcelable and Serializable component
                    // checks. String is itself Serializable, so the order decides that string
                    // arrays get NavType.j.
                    if (value is Array<*> && value.isArrayOf<String>()) {
                        NavType.j
                    } else if (componentType != null && Parcelable::class.java.isAssignableFrom(componentType)) {
                        @Suppress("UNCHECKED_CAST")
                        c5.z0_2(componentType as Class<Parcelable>)
                    } else if (componentType != null && Serializable::class.java.isAssignableFrom(componentType)) {
                        @Suppress("UNCHECKED_CAST")
                        c5.b1_2(componentType as Class<Serializable>)
                    } else if (value is Parcelable) {
                        c5.a1_2(value.javaClass)
                    } else {
                        c5.c1_2(value.javaClass)
                    }
                } else {
                    NavType.i
                }
            }
            return NamedNavArgument(name, c5.g_2(type, navBuilder.c, navBuilder.a))
        }

        fun walkParentViews(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        fun setFitsSystemWindows(window: Window, fits: Boolean) {
            // From API 30 the whole decision is delegated to e4.c1_2.a. Below that, the older
            // systemUiVisibility bits are cleared when fits is true and set when it is false,
            // leaving all other visibility bits as they were.
            if (Build.VERSION.SDK_INT >= 30) {
                e4.c1_2.a(window, fits)
                return
            }
            val decorView = window.decorView
            val visibility = decorView.systemUiVisibility
            // 0x700: layout stable, hide navigation and fullscreen layout flags.
            decorView.systemUiVisibility = if (fits) visibility and 0x700.inv() else visibility or 0x700
        }

        fun hasPermissions(state: MutableState<Boolean>): Boolean = state.value

        fun isEnabled(state: MutableState<Boolean>): Boolean = state.value

        /**
         * Writes id with its upper 16 bits all ones, in place of the size that writeShortPair
         * would put there, and then a zero placeholder int. The returned position is just after
         * the placeholder, which finishObjectHeader needs to patch it.
         */
        fun beginObjectHeader(parcel: Parcel, id: Int): Int {
            parcel.writeInt(id or 0xFFFF0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /**
         * Goes back four bytes from start to the placeholder and writes the payload length, then
         * restores the write position to the end. For example, a header returning 108 and a
         * payload ending at 140 writes 32 at offset 104.
         */
        fun finishObjectHeader(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        /**
         * Packs id into the low 16 bits and size into the high 16 bits. For example, id 3 and size
         * 4 give 0x00040003. A size of 65536 or more loses its upper bits in the shift, and an id
         * over 16 bits overlaps size.
         */
        fun writeShortPair(parcel: Parcel, id: Int, size: Int) {
            parcel.writeInt(id or (size shl 16))
        }

        /**
         * A null bundle writes nothing at all, neither header nor placeholder. The field is simply
         * absent from the parcel, and the same holds for the other nullable writers below.
         */
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            if (bundle == null) return
            val start = beginObjectHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishObjectHeader(parcel, start)
        }

        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) return
            val start = beginObjectHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishObjectHeader(parcel, start)
        }

        /**
         * The array goes through Parcel.writeIntArray, which writes its own element count. The
         * header length therefore covers that count plus the elements.
         */
        fun writeIntArray(parcel: Parcel, id: Int, values: IntArray?) {
            if (values == null) return
            val start = beginObjectHeader(parcel, id)
            parcel.writeIntArray(values)
            finishObjectHeader(parcel, start)
        }

        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) return
            val start = beginObjectHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, start)
        }

        fun writeString(parcel: Parcel, id: Int, value: String?) {
            if (value == null) return
            val start = beginObjectHeader(parcel, id)
            parcel.writeString(value)
            finishObjectHeader(parcel, start)
        }

        /**
         * Inside the header it writes the element count, then for each element either 0 for null
         * or a size-prefixed payload from writeSizedParcelable. Each non-null element is written
         * with the given flags.
         */
        fun writeParcelableArray(parcel: Parcel, id: Int, items: Array<out Parcelable?>?, flags: Int) {
            if (items == null) return
            val start = beginObjectHeader(parcel, id)
            val length = items.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val item = items[index]
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    writeSizedParcelable(parcel, item, flags)
                }
            }
            finishObjectHeader(parcel, start)
        }

        /**
         * Every element is cast to Parcelable, so a non-Parcelable element throws
         * ClassCastException partway through, after some data has already been written. Elements
         * are always written with flags 0.
         */
        fun writeTypedList(parcel: Parcel, id: Int, list: List<*>?) {
            if (list == null) return
            val start = beginObjectHeader(parcel, id)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val item = list[index] as Parcelable?
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    writeSizedParcelable(parcel, item, 0)
                }
            }
            finishObjectHeader(parcel, start)
        }

        // Writes the item preceded by its size in bytes.
        private fun writeSizedParcelable(parcel: Parcel, item: Parcelable, flags: Int) {
            val sizePosition = parcel.dataPosition()
            parcel.writeInt(1)
            val dataStart = parcel.dataPosition()
            item.writeToParcel(parcel, flags)
            val dataEnd = parcel.dataPosition()
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(dataEnd - dataStart)
            parcel.setDataPosition(dataEnd)
        }

        /**
         * Keeps a list of presses that have not yet been released or cancelled, and sets pressed
         * to whether any remain. For example, with two overlapping presses, releasing one leaves
         * pressed true until the second ends. Interactions of other kinds leave the list
         * unchanged.
         */
        @Composable
        fun rememberPressedState(interactionSource: InteractionSource): MutableState<Boolean> {
            val pressed = remember { mutableStateOf(false) }
            // The effect is keyed on interactionSource, so a new source restarts collection with
            // an empty list. The remembered pressed value is not reset and keeps its old value
            // until the new source emits.
            LaunchedEffect(interactionSource) {
                val presses = mutableListOf<PressInteraction.Press>()
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> presses.add(interaction)
                        is PressInteraction.Release -> presses.remove(interaction.press)
                        is PressInteraction.Cancel -> presses.remove(interaction.press)
                    }
                    pressed.value = presses.isNotEmpty()
                }
            }
            return pressed
        }

        /**
         * The screen owns all billing state as remembered MutableState values. Three effects fill
         * it in: an initial load, an initial payment check, and a check for each incoming billing
         * return link. A lifecycle observer checks the payment again when the user comes back
         * after leaving to pay. Plan selection and upgrade availability are derived from that
         * state on each recomposition and handed to TariffContent.
         */
        @Composable
        fun SubscriptionScreen(
            onBack: () -> Unit,
            showPeriodSelector: Boolean = false,
            compact: Boolean = false,
            onSubscribeClick: (() -> Unit)? = null,
        ) {
            val context = LocalContext.current
            val repository = remember { BillingRepository.getInstance(context.applicationContext) }
            val scope = rememberCoroutineScope()
            val lifecycleOwner = LocalLifecycleOwner.current
            if (showPeriodSelector) {
                ReturnToAppEffect()
            }
            val billingMe = remember { mutableStateOf<BillingMeDto?>(null) }
            val catalog = remember { mutableStateOf<BillingCatalogDto?>(null) }
            val loading = remember { mutableStateOf(true) }
            val leftForPayment = remember { mutableStateOf(false) }
            val error = remember { mutableStateOf<String?>(null) }
            val statusMessage = remember { mutableStateOf<String?>(null) }
            // "professional" is only the starting choice. loadSubscription replaces it with the
            // first offered plan when it is not among the plans filterPlans returns.
            val selectedPlanId = remember { mutableStateOf("professional") }
            val selectedPeriod = remember { mutableStateOf("month") }
            val paymentId = remember { mutableStateOf<String?>(null) }
            val planMenuExpanded = remember { mutableStateOf(false) }
            val purchasing = remember { mutableStateOf(false) }
            val purchaseError = remember { mutableStateOf<String?>(null) }
            val showConfirm = remember { mutableStateOf(false) }

            LaunchedEffect(Unit) {
                loadSubscription(loading, error, repository, catalog, billingMe, selectedPlanId)
            }
            // paymentId starts as null, and pollPaymentStatus returns at once when it is null. At
            // first composition this call therefore does nothing unless the id has already been
            // set.
            LaunchedEffect(Unit) {
                pollPaymentStatus(
                    paymentId, statusMessage, error, showPeriodSelector, onBack, repository,
                    loading, catalog, billingMe, selectedPlanId, false,
                )
            }
            // A billing return link (app.push.DeepLinkMatcher) checks the payment again.
            LaunchedEffect(Unit) {
                app.push.DeepLinkMatcher.flow.collect(
                    ResultUriHandler(
                        paymentId, statusMessage, error, showPeriodSelector, onBack, repository,
                        loading, catalog, billingMe, selectedPlanId,
                    )
                )
            }
            // Keyed on paymentId.value, so the observer is replaced whenever the pending payment
            // changes. It polls on ON_RESUME only while a payment is pending and leftForPayment is
            // set.
            DisposableEffect(lifecycleOwner, paymentId.value) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME && paymentId.value != null && leftForPayment.value) {
                        // Clearing the flag before launching means each trip out to pay triggers a
                        // single poll on the resume that follows, not one on every later resume.
                        leftForPayment.value = false
                        scope.launch {
                            pollPaymentStatus(
                                paymentId, statusMessage, error, showPeriodSelector, onBack, repository,
                                loading, catalog, billingMe, selectedPlanId, true,
                            )
                        }
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }

            // If the chosen id is not among the offered plans, the first offered plan is shown.
            // With nothing offered, selectedPlan is null. filterPlans builds a new list on each of
            // its calls here.
            val selectedPlan = filterPlans(catalog, billingMe).firstOrNull { it.id == selectedPlanId.value }
                ?: filterPlans(catalog, billingMe).firstOrNull()
            val price = if (selectedPlan != null) {
                selectedPlan.priceFor(selectedPeriod.value)
            } else {
                filterPlans(catalog, billingMe).firstOrNull()?.priceFor(selectedPeriod.value) ?: 0
            }
            val me = billingMe.value
            // Upgrading is never offered before billingMe has loaded, or for an unlimited or staff
            // account; a null flag counts as false. Otherwise it also needs the catalog to be
            // enabled, payment to be configured, and at least one plan offered.
            val canUpgrade = if (me != null && me.unlimited != true && me.isStaff != true) {
                catalog.value?.enabled == true &&
                    catalog.value?.tbankConfigured == true &&
                    filterPlans(catalog, billingMe).isNotEmpty()
            } else {
                false
            }

            ScreenBackground {
                // The tariff screen's body lists the plans this account is offered (filterPlans),
                // with the yearly discount of the chosen one; its router reaches the billing.
                val offered = remember(catalog.value, billingMe.value) {
                    mutableStateOf(catalog.value?.copy(plans = filterPlans(catalog, billingMe)))
                }
                TariffContent(
                    showPeriodSelector, onBack, me, canUpgrade, selectedPlan?.yearlyDiscountPct ?: 0, selectedPlan, compact,
                    onSubscribeClick, loading, error, remember { mutableStateOf(me?.used) }, remember { mutableStateOf(null) },
                    remember { mutableStateOf(null) }, statusMessage, selectedPeriod, remember { mutableStateOf(null) },
                    offered, selectedPlanId as MutableState<String?>, planMenuExpanded, leftForPayment, scope,
                    AppRouter(repository, billingMe), context, paymentId,
                )
            }
        }

        /**
         * Fetches the catalog and then the account in sequence and stores both only after both
         * calls succeed. If the second call fails, neither state changes. Any failure sets error
         * to its message, or to a fixed text when the message is null. loading is cleared whether
         * the load succeeded or failed.
         */
        @JvmStatic
        suspend fun loadSubscription(
            loading: MutableState<Boolean>,
            error: MutableState<String?>,
            repository: BillingRepository,
            catalog: MutableState<BillingCatalogDto?>,
            billingMe: MutableState<BillingMeDto?>,
            selectedPlanId: MutableState<String>,
        ) {
            loading.value = true
            error.value = null
            val result = runCatching {
                val catalogDto = repository.api().api.getCatalog()
                val meDto = repository.api().api.getMe()
                catalog.value = catalogDto
                billingMe.value = meDto
                val plans = filterPlans(catalog, billingMe)
                // Re-picks the plan when the current id is not offered. For example, with only
                // "business" offered, "professional" becomes "business". With nothing offered the
                // id falls back to "professional".
                if (plans.isEmpty() || plans.none { it.id == selectedPlanId.value }) {
                    selectedPlanId.value = plans.firstOrNull()?.id ?: "professional"
                }
            }
            val failure = result.exceptionOrNull()
            if (failure != null) {
                error.value = failure.message ?: "Не удалось загрузить тариф"
            }
            loading.value = false
        }

        /**
         * Checks the payment up to six times. A successful status clears the id, reloads the
         * subscription and, when closeOnSuccess is set, calls onBack. Cancelled or failed clears
         * the id and sets error. Any other status waits 1.5 s and tries again, so six pending
         * answers take about 9 s. When no final status arrives, paymentId stays set so a later
         * resume or link can poll again.
         */
        @JvmStatic
        suspend fun pollPaymentStatus(
            paymentId: MutableState<String?>,
            statusMessage: MutableState<String?>,
            error: MutableState<String?>,
            closeOnSuccess: Boolean,
            onBack: () -> Unit,
            repository: BillingRepository,
            loading: MutableState<Boolean>,
            catalog: MutableState<BillingCatalogDto?>,
            billingMe: MutableState<BillingMeDto?>,
            selectedPlanId: MutableState<String>,
            returnedFromPayment: Boolean,
        ) {
            val id = paymentId.value ?: return
            statusMessage.value = "Проверяем оплату..."
            error.value = null
            val attempts = 6
            for (attempt in 0 until attempts) {
                val result = runCatching { repository.api().checkPayment(id) }
                val failure = result.exceptionOrNull()
                if (failure == null) {
                    when (result.getOrThrow().status) {
                        "succeeded" -> {
                            paymentId.value = null
                            statusMessage.value = "Подписка оформлена"
                            loadSubscription(loading, error, repository, catalog, billingMe, selectedPlanId)
                            if (closeOnSuccess) {
                                onBack()
                            }
                            return
                        }
                        "canceled", "failed" -> {
                            paymentId.value = null
                            statusMessage.value = null
                            error.value = "Оплата не завершена"
                            return
                        }
                    }
                    delay(1500L)
                } else if (attempt == 5) {
                    statusMessage.value = null
                    error.value = failure.message
                }
            }
            // The closing hint depends on returnedFromPayment: the resume path passes true, and
            // the initial check passes false.
            statusMessage.value = if (returnedFromPayment) {
                "Если оплата прошла, тариф обновится через минуту. Потяните экран вниз или откройте раздел снова."
            } else {
                "Оплата ещё не подтверждена. Если вы уже заплатили, подождите минуту и откройте тариф снова."
            }
        }

        /**
         * Uses the catalog's plans when it has any, otherwise the plans listed in the account, and
         * keeps only paid ones. A non-null checkoutPlanIds, even an empty one, limits the result
         * to exactly those ids. Without it, only plans ranked above the account's status are
         * offered. For example, status "professional" leaves just "business".
         */
        fun filterPlans(
            catalog: MutableState<BillingCatalogDto?>,
            billingMe: MutableState<BillingMeDto?>,
        ): ArrayList<BillingPlanDto> {
            val catalogPlans = catalog.value?.plans ?: emptyList()
            val mePlans = billingMe.value?.catalog ?: emptyList()
            val source = if (catalogPlans.isNotEmpty()) catalogPlans else mePlans
            val enabledPlans = ArrayList<BillingPlanDto>()
            for (plan in source) {
                if (plan.paid) {
                    enabledPlans.add(plan)
                }
            }
            val ids = billingMe.value?.checkoutPlanIds
            if (ids != null) {
                val allowed = ArrayList<BillingPlanDto>()
                for (plan in enabledPlans) {
                    if (ids.contains(plan.id)) {
                        allowed.add(plan)
                    }
                }
                return allowed
            }
            // A null status counts as "start". Any plan id other than the two named ranks 0 and is
            // therefore never offered through ranking, because no status ranks below 0.
            val currentStatus = billingMe.value?.status ?: "start"
            val upgrades = ArrayList<BillingPlanDto>()
            for (plan in enabledPlans) {
                // Plans rank start < professional < business; only higher ones are offered.
                val planRank = when (plan.id) {
                    "business" -> 2
                    "professional" -> 1
                    else -> 0
                }
                val currentRank = when (currentStatus) {
                    "business" -> 2
                    "professional" -> 1
                    else -> 0
                }
                if (planRank > currentRank) {
                    upgrades.add(plan)
                }
            }
            return upgrades
        }

        /**
         * The message is chosen in order. A locked slot choice comes first, then status "start",
         * and otherwise the limit is treated as used up. A null limit reads as 0, and the device
         * label uses the singular only for exactly 1, so 3 gives "3 устройств".
         */
        @Composable
        fun PlanCard(me: BillingMeDto) {
            val limit = me.limit ?: 0
            val planName = me.planName
            val devicesLabel = if (limit == 1) "1 устройство" else "$limit устройств"
            val description = when {
                me.slotChoice?.locked == true ->
                    "На тарифе «$planName» часть устройств неактивна: метрики и команды по ним не идут. " +
                        "Оплатите тариф ниже — все клапаны снова станут активными."
                me.status == "start" ->
                    "На тарифе «$planName» можно подключить $devicesLabel, слот уже занят. " +
                        "Выберите тариф ниже и оплатите подписку — сразу после оплаты можно добавить устройство."
                else ->
                    "Лимит устройств на тарифе «$planName» исчерпан. " +
                        "Выберите тариф ниже и оплатите подписку, чтобы добавить ещё одно устройство."
            }
            SectionCard(modifier = Modifier.fillMaxWidth()) {
                PlanLimitContent(description, me)
            }
        }

        /**
         * Modifier order shapes the card. The shadow is drawn before clipping so it stays outside
         * the rounded shape, the background is drawn after clipping so it gets the corners, and
         * padding comes last so it lies inside the background.
         */
        @Composable
        fun SectionCard(
            modifier: Modifier = Modifier,
            contentPadding: PaddingValues = PaddingValues(16.dp),
            containerColor: Color = AppColors.card,
            content: @Composable ColumnScope.() -> Unit,
        ) {
            val shape = RoundedCornerShape(12.dp)
            Column(
                modifier = modifier
                    .shadow(5.dp, shape, spotColor = AppColors.cardShadow)
                    .clip(shape)
                    .background(containerColor, RectangleShape)
                    .padding(contentPadding),
            ) {
                content()
            }
        }

        /**
         * The dialog's input state is re-created whenever capacityLiters changes, so reopening
         * shows the stored value. Dismissing closes without saving. Confirming passes the current
         * text to updateResource and then closes.
         */
        @Composable
        fun CardResourceScreen(
            onBack: () -> Unit,
            onDone: () -> Unit,
        ) {
            val context = LocalContext.current
            val viewModel: PageViewModel =
                viewModel(factory = ViewModelFactory(4, context.applicationContext))
            val uiState = viewModel.uiState.collectAsState()
            val showResourceDialog = remember { mutableStateOf(false) }

            Scaffold(
                topBar = { FilterSetupTopBar(onBack, viewModel, uiState) },
                containerColor = Color.Transparent,
            ) { padding ->
                FilterSetupContent(padding, uiState, viewModel, onDone, showResourceDialog)
            }

            if (showResourceDialog.value) {
                val resourceInput = remember(uiState.value.capacityLiters) {
                    mutableStateOf(uiState.value.capacityLiters)
                }
                InputDialog(
                    { showResourceDialog.value = false },
                    "Ресурс картриджа, л",
                    "Сохранить",
                    false,
                    {
                        viewModel.updateResource(resourceInput.value)
                        showResourceDialog.value = false
                    },
                ) {
                    ResourceInputField(resourceInput)
                }
            }
        }

        /**
         * Housing cards share the row width equally through weight(1f). The cartridge list comes
         * from the selected housing and is empty when none is selected, because the lookup uses an
         * empty id. The label falls back to "Выберите" when the chosen cartridge is not in that
         * list.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun FilterTypeStep(
            state: FilterSetupUiState,
            onTypeSelected: (String) -> Unit,
            onCartridgeSelected: (String) -> Unit,
            onResourceClick: () -> Unit,
        ) {
            val catalog = FilterCatalogs.catalogFlow.collectAsState()
            Text("Выберите тип фильтра", style = MaterialTheme.typography.titleSmall)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (type in catalog.value.housings) {
                    val selected = state.housingType == type.id
                    SectionCard(
                        modifier = Modifier.weight(1f).clickable { onTypeSelected(type.id) },
                        contentPadding = PaddingValues(12.dp),
                    ) {
                        FilterTypeOption(type, selected)
                    }
                }
            }
            val resource = state.capacityLiters
            val cartridges = catalog.value.findHousingById(state.housingType ?: "")?.cartridges ?: emptyList()
            Text(
                "Выберите картридж",
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            val expanded = remember { mutableStateOf(false) }
            val selectedName = cartridges.firstOrNull { it.cartridgeId == state.cartridgeId }?.cartridgeName ?: "Выберите"
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = { expanded.value = it },
            ) {
                CartridgeDropdown(cartridges, selectedName, onCartridgeSelected, expanded)
            }
            Text(
                "Введите ресурс картриджа",
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // The text field is disabled and read-only, so it takes neither focus nor input. Taps
            // then reach the surrounding Box, which opens the resource dialog. The disabled colors
            // are overridden so the value still reads like normal text.
            Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onResourceClick)) {
                OutlinedTextField(
                    value = if (!resource.isBlank()) "$resource л" else "",
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    readOnly = true,
                    placeholder = { ResourcePlaceholder() },
                    colors = OutlinedTextFieldDefaults.colors(
                        disabledTextColor = MaterialTheme.colorScheme.onSurface,
                        disabledBorderColor = MaterialTheme.colorScheme.outline,
                    ),
                )
            }
            Text(
                "Информацию о ресурсе картриджа вы можете найти на этикетке картриджа (например, 20 000 л)",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        /**
         * Draws one full-width card per catalog function and marks the one whose id equals
         * state.filterFunction. A tap only reports the id; the caller decides what to store.
         */
        @Composable
        fun FilterFunctionStep(state: FilterSetupUiState, onFunctionSelected: (String) -> Unit) {
            val catalog = FilterCatalogs.catalogFlow.collectAsState()
            Text("Выберите функцию фильтра", style = MaterialTheme.typography.titleSmall)
            for (function in catalog.value.functions) {
                val selected = state.filterFunction == function.id
                SectionCard(
                    modifier = Modifier.fillMaxWidth().clickable { onFunctionSelected(function.id) },
                ) {
                    FilterFunctionOption(selected, function)
                }
            }
        }

        /**
         * With no valves, only the error text is shown and nothing can be selected. Otherwise each
         * valve gets a card, marked when its id equals linkedValveId.
         */
        @Composable
        fun FilterValveStep(state: FilterSetupUiState, onValveSelected: (String) -> Unit) {
            Text("Привяжите фильтр к клапану", style = MaterialTheme.typography.titleSmall)
            Text(
                "Расход воды с этого клапана будет вычитаться из ресурса картриджа.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            if (state.valves.isEmpty()) {
                Text(
                    "Сначала добавьте клапан — без него нельзя учитывать расход воды.",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                for (device in state.valves) {
                    val selected = state.linkedValveId == device.id
                    SectionCard(
                        modifier = Modifier.fillMaxWidth().clickable { onValveSelected(device.id) },
                    ) {
                        ValveOption(selected, device)
                    }
                }
            }
        }

        /**
         * Shows a settings button once permanentlyDenied is true and a request button otherwise.
         * WifiSetupContent sets that flag after any request that did not grant every permission.
         */
        @Composable
        fun BluetoothPermissionRequest(
            permanentlyDenied: Boolean,
            onRequest: () -> Unit,
            onOpenSettings: () -> Unit,
        ) {
            Text(
                "Для поиска устройства по Bluetooth нужны разрешения.",
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(8.dp))
            if (permanentlyDenied) {
                TextButton(onClick = onOpenSettings) {
                    Text("Открыть настройки")
                }
            } else {
                TextButton(onClick = onRequest) {
                    Text("Разрешить")
                }
            }
        }

        @Composable
        fun WifiSetupContent(
            modifier: Modifier = Modifier,
            deviceName: String,
            viewModel: WifiSetupViewModel,
            state: WiFiSetupUiState,
            onConnectSuccess: () -> Unit,
            startDiscovery: Boolean,
            compact: Boolean = false,
        ) {
            val context = LocalContext.current
            // API 31 and above needs the newer scan and connect permissions plus fine location.
            // Older versions use fine location with the legacy Bluetooth pair.
            val permissions = remember {
                if (Build.VERSION.SDK_INT >= 31) {
                    arrayOf(
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_CONNECT",
                        "android.permission.ACCESS_FINE_LOCATION",
                    )
                } else {
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.BLUETOOTH",
                        "android.permission.BLUETOOTH_ADMIN",
                    )
                }
            }
            // The initial value is computed once when first remembered. The LaunchedEffect below
            // repeats the same check after composition, and the launcher callback updates the
            // value after a request.
            val permissionsGranted = remember {
                var granted = true
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                        granted = false
                        break
                    }
                }
                mutableStateOf(granted)
            }
            val permanentlyDenied = remember { mutableStateOf(false) }
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { results ->
                permissionsGranted.value = results.values.all { it }
                permanentlyDenied.value = !permissionsGranted.value
            }
            if (startDiscovery) {
                // Keyed on the granted flag, so the scan starts on entry when permissions are
                // already held, and again when they become granted later. When startDiscovery is
                // false no scan is started here.
                DisposableEffect(hasPermissions(permissionsGranted)) {
                    if (permissionsGranted.value) {
                        viewModel.startScan()
                    }
                    onDispose { }
                }
            }
            LaunchedEffect(Unit) {
                var granted = true
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                        granted = false
                        break
                    }
                }
                permissionsGranted.value = granted
            }
            // In compact mode the column neither fills the height nor scrolls itself, so a
            // scrolling parent can host it. Otherwise it fills the screen and scrolls on its own.
            val sizeModifier = if (compact) {
                Modifier.fillMaxWidth()
            } else {
                Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            }
            Column(
                modifier = modifier.then(sizeModifier).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (deviceName.isNotEmpty()) {
                    Text(
                        "Устройство: $deviceName",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                if (!hasPermissions(permissionsGranted)) {
                    SectionCard(modifier = Modifier.fillMaxWidth()) {
                        BluetoothPermissionRequest(
                            permanentlyDenied.value,
                            { launcher.launch(permissions) },
                            {
                                // Opens this app's system details page, identified by a package:
                                // URI built from the app's own package name, where the user can
                                // grant permissions by hand.
                                context.startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", context.packageName, null),
                                    ),
                                )
                            },
                        )
                    }
                }
                SectionCard(modifier = Modifier.fillMaxWidth()) {
                    WifiDeviceSection(state, viewModel)
                }
                if (state.savedNetworks.isNotEmpty()) {
                    SectionCard(modifier = Modifier.fillMaxWidth()) {
                        WifiNetworksSection(state, viewModel)
                    }
                }
                SectionCard(modifier = Modifier.fillMaxWidth()) {
                    WifiCredentialsSection(state, viewModel)
                }
                SectionCard(modifier = Modifier.fillMaxWidth()) {
                    WifiConnectSection(state, permissionsGranted, viewModel, onConnectSuccess)
                }
            }
        }

        @Composable
        fun WifiSetupScreen(
            deviceName: String,
            deviceId: String,
            deviceCode: String,
            deviceType: String,
            onBack: () -> Unit,
            onDone: () -> Unit,
        ) {
            val context = LocalContext.current
            val viewModel: WifiSetupViewModel =
                viewModel(factory = DeviceViewModelFactory(context.applicationContext, deviceId, deviceCode, deviceType))
            val uiState = viewModel.uiState.collectAsState()
            val showSuccess = remember { mutableStateOf(false) }
            val showError = remember { mutableStateOf(false) }

            // Keyed on both error and phase, so the same error text reappearing in a new phase
            // opens the dialog again after the user has dismissed it.
            LaunchedEffect(uiState.value.error, uiState.value.phase) {
                if (uiState.value.error != null) {
                    showError.value = true
                }
            }
            // showSuccess is passed to WifiSetupBody, which sets it. Both the dismiss action and
            // the OK button close the dialog and then call onDone, so the screen finishes either
            // way.
            if (showSuccess.value) {
                AlertDialog(
                    onDismissRequest = {
                        showSuccess.value = false
                        onDone()
                    },
                    confirmButton = {
                        TextButton(onClick = {
                            showSuccess.value = false
                            onDone()
                        }) {
                            Text("OK")
                        }
                    },
                    title = { WifiSuccessTitle() },
                    text = { WifiSuccessText() },
                )
            }
            // Both conditions are needed. Dismissing hides the dialog while the error stays in the
            // state, and a cleared error hides it even if showError is still set.
            if (showError.value && uiState.value.error != null) {
                AlertDialog(
                    onDismissRequest = { showError.value = false },
                    confirmButton = {
                        TextButton(onClick = { showError.value = false }) {
                            Text("OK")
                        }
                    },
                    title = { WifiErrorTitle() },
                    text = { Text(uiState.value.error.orEmpty()) },
                )
            }
            GradientScreen {
                WifiSetupBody(viewModel, onBack, uiState, deviceName, showSuccess)
            }
        }

        /**
         * The load restarts when customerId changes. customer and loading are not keyed on the id,
         * so they carry over from the previous customer until loadCustomer writes them.
         */
        @Composable
        fun CustomerScreen(
            repository: ServiceRepository,
            customerId: String,
            onBack: () -> Unit,
            onOpenOrder: (String) -> Unit,
        ) {
            val customer = remember { mutableStateOf<CustomerDto?>(null) }
            val loading = remember { mutableStateOf(true) }
            LaunchedEffect(customerId) {
                loadCustomer(repository, customerId, customer, loading)
            }
            Scaffold(
                topBar = { CustomerTopBar(customer, onBack) },
                containerColor = ServiceColors.background,
            ) { padding ->
                CustomerDetails(padding, loading, customer, onOpenOrder)
            }
        }

        /**
         * The list is loaded once per entry into composition. loadCustomers fills customers, error
         * and loading, and CustomersList renders from those three states.
         */
        @Composable
        fun CustomersScreen(
            repository: ServiceRepository,
            onBack: () -> Unit,
            onOpenClient: (String) -> Unit,
        ) {
            val customers = remember { mutableStateOf(emptyList<CustomerDto>()) }
            val loading = remember { mutableStateOf(true) }
            val error = remember { mutableStateOf<String?>(null) }
            LaunchedEffect(Unit) {
                loadCustomers(repository, customers, error, loading)
            }
            Scaffold(
                topBar = { CustomersTopBar(onBack) },
                containerColor = ServiceColors.background,
            ) { padding ->
                CustomersList(padding, onOpenClient, loading, error, customers)
            }
        }

        /**
         * Shows one Dialog for each back-stack entry that is at least STARTED, or every entry in
         * preview mode. TrackVisibleEntries adjusts that set as entry lifecycles change. A dismiss
         * request pops the entry with a transition, and each transition is marked complete once
         * its dialog leaves composition, or at once when the entry has no composed dialog.
         */
        @Composable
        fun DialogDestinationsHost(dialogNavigator: DialogNavigator) {
            val saveableStateHolder = rememberSaveableStateHolder()
            val dialogBackStack = dialogNavigator.state.backStack.collectAsState()
            val inPreview = LocalInspectionMode.current
            // The visible list is rebuilt only when the back-stack list changes. Between such
            // changes, lifecycle events alone update it through TrackVisibleEntries.
            val visibleEntries = remember(dialogBackStack.value) {
                mutableStateListOf<NavBackStackEntry>().also { list ->
                    list.addAll(
                        dialogBackStack.value.filter { entry ->
                            inPreview || entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        },
                    )
                }
            }
            TrackVisibleEntries(visibleEntries, dialogBackStack.value)
            val transitionsInProgress = dialogNavigator.state.transitionsInProgress.collectAsState()
            val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }
            for (entry in visibleEntries) {
                val destination = entry.destination as DialogNavigator.Destination
                Dialog(
                    onDismissRequest = { dialogNavigator.state.popWithTransition(entry, false) },
                    properties = destination.dialogProperties,
                ) {
                    entry.LocalOwnersProvider(saveableStateHolder) {
                        // While the dialog is in composition its entry stays in dialogsToDispose.
                        // Leaving composition completes the entry's transition, so a popped dialog
                        // finishes only after it is really gone.
                        DisposableEffect(entry) {
                            dialogsToDispose.add(entry)
                            onDispose {
                                dialogNavigator.state.markTransitionComplete(entry)
                                dialogsToDispose.remove(entry)
                            }
                        }
                        destination.content(entry)
                    }
                }
            }
            // Any transition whose entry has no composed dialog is completed immediately, so it
            // cannot wait forever for a dispose that will never come.
            LaunchedEffect(transitionsInProgress.value, dialogsToDispose) {
                for (entry in transitionsInProgress.value) {
                    if (!dialogsToDispose.contains(entry)) {
                        dialogNavigator.state.markTransitionComplete(entry)
                    }
                }
            }
        }

        /**
         * Registers one observer per entry lifecycle. ON_START adds the entry if missing and
         * ON_STOP removes it. In preview any event adds it. A new observer receives the events up
         * to the lifecycle's current state, so an entry that is already started is added straight
         * away.
         */
        @Composable
        fun TrackVisibleEntries(
            visibleEntries: MutableList<NavBackStackEntry>,
            entries: Collection<NavBackStackEntry>,
        ) {
            val inPreview = LocalInspectionMode.current
            for (entry in entries) {
                DisposableEffect(entry.lifecycle) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (inPreview && !visibleEntries.contains(entry)) {
                            visibleEntries.add(entry)
                        }
                        if (event == Lifecycle.Event.ON_START && !visibleEntries.contains(entry)) {
                            visibleEntries.add(entry)
                        }
                        if (event == Lifecycle.Event.ON_STOP) {
                            visibleEntries.remove(entry)
                        }
                    }
                    entry.lifecycle.addObserver(observer)
                    onDispose { entry.lifecycle.removeObserver(observer) }
                }
            }
        }

        /**
         * Pages fill the pager width with no padding or spacing and are centered vertically.
         * Flinging uses the pager defaults for state, and user swiping can be turned off through
         * userScrollEnabled.
         */
        @Composable
        fun HorizontalPages(
            state: PagerState,
            pageContent: @Composable PagerScope.(page: Int) -> Unit,
            modifier: Modifier = Modifier,
            userScrollEnabled: Boolean = true,
        ) {
            HorizontalPager(
                state = state,
                modifier = modifier,
                contentPadding = PaddingValues(0.dp),
                pageSize = PageSize.Fill,
                pageSpacing = 0.dp,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                flingBehavior = PagerDefaults.flingBehavior(state),
                userScrollEnabled = userScrollEnabled,
                pageContent = pageContent,
            )
        }

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun LazyItemsLayout(
            itemProvider: () -> LazyLayoutItemProvider,
            modifier: Modifier,
            prefetchState: LazyLayoutPrefetchState?,
            measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
        ) {
            // Passes all four arguments straight to LazyLayout and adds nothing of its own.
            LazyLayout(itemProvider, modifier, prefetchState, measurePolicy)
        }

        /**
         * Wraps LazyVerticalGrid with reverse layout always off, user scrolling always on and the
         * default fling. Callers must supply both arrangements, and state defaults to a freshly
         * remembered grid state.
         */
        @Composable
        fun GridLayout(
            columns: GridCells,
            modifier: Modifier,
            state: LazyGridState = rememberLazyGridState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            verticalArrangement: Arrangement.Vertical,
            horizontalArrangement: Arrangement.Horizontal,
            content: LazyGridScope.() -> Unit,
        ) {
            LazyVerticalGrid(
                columns = columns,
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = false,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
                flingBehavior = ScrollableDefaults.flingBehavior(),
                userScrollEnabled = true,
                content = content,
            )
        }
    }
}
