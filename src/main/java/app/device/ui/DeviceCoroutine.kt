/*
 * Runs one of eleven suspend bodies chosen by the integer variant, casting the untyped constructor
 * slots to the types each calling screen supplies. Most bodies wrap a repository or API call in
 * runCatching. On success they write the result into Compose MutableState holders or view-model
 * state and invoke a callback. On failure they store the exception message, usually with a Russian
 * fallback when the message is null. Where a body owns a busy, loading or saving flag, it clears
 * the flag once the work ends.
 */
package app.device.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth2.PersonNameParser
import app.about.BillingAction
import app.device.codec.DeviceRemoteRepository
import app.di.AppContainer
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminStatusBody
import app.push.PushBroadcastFlow
import app.storage.SecureSessionStore
import app.support.FormatUtils
import com.garvabex.app.data.device.AddFilterRequest
import retrofit2.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.time.LocalDate
import y.p
import y.t
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Coroutine bodies started from the device, filter, usage, billing, profile and
 * marketplace screens; [variant] selects the body that [invoke] runs.
 */
class DeviceCoroutine(
    private val owner: Any?,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Variants 0 to 9 map to runCase0 to runCase9, and any other value, negatives included, falls
     * to runCase10. Only variants 4 and 10 receive the scope: one forwards it to push handling,
     * the other checks it before rethrowing a cancellation.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> runCase0()
            1 -> runCase1()
            2 -> runCase2()
            3 -> runCase3()
            4 -> runCase4(scope)
            5 -> runCase5()
            6 -> runCase6()
            7 -> runCase7()
            8 -> runCase8()
            9 -> runCase9()
            else -> runCase10(scope)
        }
    }

    // Updates a device and replaces it in the list by id.
    suspend fun runCase0() {
        val vm = owner as DeviceViewModel
        // The devices list is matched against arg0 by id, and non-matching devices are kept as
        // they are. If no id matches, the list is unchanged but the arg4 callback still runs.
        runCatching {
            vm.services.cacheManager.updateDeviceDetails(arg0 as String, arg1 as String, arg2 as String, arg3 as String)
        }.onSuccess { updated ->
            vm.updateState(vm.getState().copy(devices = vm.getState().devices.map { if (it.id == arg0) updated else it }))
            (arg4 as () -> Unit)()
        }.onFailure { e ->
            (arg5 as (String) -> Unit)(e.message ?: "Ошибка обновления")
        }
    }

    suspend fun runCase1() {
        // On success only the arg5 callback runs and vm.stateFlow is not touched, so isSubmitting
        // is reset here only on failure.
        val vm = owner as FilterViewModel
        runCatching {
            val repository = vm.services.cacheManager
            // Slot order differs from argument order: arg4 must hold the Double and is passed
            // fourth, before arg3.
            repository.api.addFilter(AddFilterRequest(arg0 as String, arg1 as String, arg2 as String, arg4 as Double, arg3 as String))
        }.onSuccess {
            (arg5 as () -> Unit)()
        }.onFailure { e ->
            vm.stateFlow.update { it.copy(isSubmitting = false, error = e.message ?: "Не удалось добавить фильтр") }
        }
    }

    // Loads daily usage for a date range and builds the chart bars and summary rows.
    suspend fun runCase2() {
        val deviceId = arg0 as String
        val to = arg5 as LocalDate
        val from = arg4 as LocalDate
        val vm = arg3 as UsageStatsViewModel
        runCatching {
            val services = vm.services
            val zone = vm.zoneMsk
            val start = services.usageRepository.startOfDay(from, zone)
            // The end is the start of the day after `to` minus one millisecond, so `to` is
            // included whole. For example, from = to = one date gives 00:00:00.000 to 23:59:59.999
            // of that date in vm.zoneMsk.
            val end = services.usageRepository.startOfDay(to.plusDays(1L), zone).minusMillis(1L)
            val fromText = services.usageRepository.formatInstant(start)
            val toText = services.usageRepository.formatInstant(end)
            services.usageRepository.api.getDailyUsage(deviceId, fromText, toText)
        }.onSuccess { points ->
            val bars = points.sortedBy { it.date }.map { point ->
                val day = vm.parseInstant(point.date)?.atZone(vm.zoneMsk)?.toLocalDate()
                // When parseInstant returns null, the raw point.date string becomes the label and
                // the bar's day stays null.
                val label = day?.let { vm.dayLabelFmt.format(it) } ?: point.date
                ChartBar(label, point.usage.volume, null, day)
            }
            // An empty response still produces a chart from the empty bar list, just with no
            // summary rows.
            val stats = if (points.isEmpty()) {
                emptyList()
            } else {
                val values = points.map { it.usage.volume }
                val total = values.sum()
                // Zero-volume days count toward the total but not toward the average or minimum.
                // For example, volumes 0, 4, 8 give total 12, daysWithData 2, average 6, max 8 and
                // min 4.
                val daysWithData = values.count { it > 0.0 }
                val average = if (daysWithData > 0) total / daysWithData else 0.0
                val max = values.maxOrNull() ?: 0.0
                // The minimum is 0.0 only when no day has positive volume.
                val min = values.filter { it > 0.0 }.minOrNull() ?: 0.0
                listOf(
                    StatRow("Средний расход в день:", vm.formatValue(average)),
                    StatRow("Максимальный расход в день:", vm.formatValue(max)),
                    StatRow("Минимальный расход в день:", vm.formatValue(min)),
                    StatRow("Общий объем:", vm.formatValue(total)),
                    StatRow("Дней с данными:", daysWithData.toString()),
                )
            }
            val chart = vm.buildChart(deviceId, from, to, bars, false)
            // All view updates are switched to the Main dispatcher.
            withContext(Dispatchers.Main) { vm.showChart(chart, bars, stats) }
        }.onFailure { e ->
            if (e is HttpException && e.code == 404) {
                // A 404 response is shown as "no data" instead of as an error.
                withContext(Dispatchers.Main) { vm.showNoData() }
            } else {
                withContext(Dispatchers.Main) { vm.showError(e) }
            }
        }
    }

    suspend fun runCase3() {
        runCatching {
            val repo = arg3 as DeviceRemoteRepository
            val id = arg1 as String
            val details = arg4 as MutableState<Any?>
            val history = arg5 as MutableState<Any?>
            // Failures are dropped silently. If getDetails succeeds and getHistory fails, details
            // holds the new value while history keeps its previous one.
            details.value = repo.api.getDetails(id)
            history.value = repo.api.getHistory(id)
        }
    }

    suspend fun runCase4(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps emitting, passing every event together with all
        // slots to handlePushEvent.
        PushBroadcastFlow.events.collect { event ->
            handlePushEvent(scope, event, owner, arg0, arg1, arg2, arg3, arg4, arg5)
        }
    }

    suspend fun runCase5() {
        val pending = arg3 as MutableState<Any?>
        val action = owner as BillingAction
        runCatching {
            val container = arg0 as AppContainer
            when (action) {
                // Each billing call returns the updated account, which is stored in arg1 and read
                // for the refund amount below.
                BillingAction.Cancel -> container.billing.cancelAutoRenew()
                BillingAction.Unbind -> container.billing.unbindCard()
                BillingAction.Refund -> container.billing.requestRefund()
            }
        }.onSuccess { me ->
            (arg1 as MutableState<Any?>).value = me
            val message = when (action) {
                BillingAction.Cancel ->
                    "Автопродление отключено. Тариф сохранится до конца оплаченного периода."
                BillingAction.Unbind ->
                    "Карта отвязана, автопродление выключено."
                BillingAction.Refund -> {
                    // The amount is divided by 100 before formatRubles; for example, 50000 is
                    // formatted as 500.
                    val amount = me.refund?.amount
                    if (amount != null) {
                        "Возврат " + FormatUtils.formatRubles(amount / 100) + " принят. Доступ переведён на Старт."
                    } else {
                        "Возврат принят. Доступ переведён на Старт, деньги вернутся на карту оплаты в течение 10 дней."
                    }
                }
            }
            (arg2 as MutableState<String?>).value = message
            pending.value = null
        }.onFailure { e ->
            (arg4 as MutableState<String?>).value = e.message ?: "Не удалось выполнить действие"
            // pending is cleared on both paths, and arg5 is then set to false regardless of the
            // outcome.
            pending.value = null
        }
        (arg5 as MutableState<Boolean>).value = false
    }

    suspend fun runCase6() {
        val busy = owner as MutableState<Boolean>
        busy.value = true
        val container = arg0 as AppContainer
        // A failed refreshProfile is ignored, and the fields below are still filled from whatever
        // the session store holds.
        runCatching { container.auth.refreshProfile() }
        val session = arg1 as SecureSessionStore
        // The stored name is split into first and last parts, with the email also passed to the
        // parser. A null email or phone becomes an empty string below.
        val name = PersonNameParser.parsePersonName(session.getName(), session.getEmail())
        (arg2 as MutableState<Any?>).value = name.first
        (arg3 as MutableState<Any?>).value = name.last
        (arg4 as MutableState<String>).value = session.getEmail() ?: ""
        (arg5 as MutableState<String>).value = session.getPhone() ?: ""
        busy.value = false
    }

    suspend fun runCase7() {
        val saving = arg4 as MutableState<Boolean>
        runCatching {
            val container = owner as AppContainer
            val userId = arg0 as String
            val auth = container.auth
            // The email is trimmed and lowercased. The name is trimmed, and a blank name is sent
            // as null.
            val email = (arg1 as State<String>).value.trim().lowercase()
            val name = (arg2 as State<String>).value.trim()
            auth.updateProfile(userId, email, if (name.isNotEmpty()) name else null)
        }.onSuccess {
            // The saving flag is cleared before the arg3 callback runs.
            saving.value = false
            (arg3 as () -> Unit)()
        }.onFailure { e ->
            saving.value = false
            (arg5 as MutableState<String?>).value = e.message ?: "Ошибка сохранения"
        }
    }

    suspend fun runCase8() {
        val loading = owner as MutableState<Boolean>
        loading.value = true
        runCatching {
            val repository = arg2 as MarketplaceRepository
            // arg0 is the order id, and arg1 is the status string wrapped in the request body.
            repository.api.updateOrder(arg0 as String, StoreAdminStatusBody(arg1 as String))
        }.onSuccess { order ->
            (arg4 as MutableState<Any?>).value = order
            (arg3 as () -> Unit)()
        }.onFailure { e ->
            (arg5 as MutableState<String?>).value = e.message
        }
        // Runs after either branch. When the exception has no message, arg5 is set to null.
        loading.value = false
    }

    suspend fun runCase9() {
        val busy = arg2 as MutableState<Boolean>
        busy.value = true
        (owner as (Any?) -> Unit)(null)
        val added = ArrayList<Any?>()
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher and fills `added` from arg3, arg4, the current list arg1
            // and the Context.
            collectAttachments(arg3 as List<Any?>, arg4 as List<Any?>, arg1 as List<Any?>, added, arg5 as Context)
        }
        // The arg0 callback fires only when something was added. It receives the existing items
        // first, followed by the new ones.
        if (added.isNotEmpty()) {
            (arg0 as (List<Any?>) -> Unit)((arg1 as List<Any?>) + added)
        }
        // busy is reset only after the IO work returns normally.
        busy.value = false
    }

    suspend fun runCase10(scope: CoroutineScope) {
        val node = owner as DragGestureNode
        try {
            val state = node.p
            w6.a_2.c(
                arg0 as PointerInputScope,
                y.w_2(arg4 as y.z_2, state, arg1 as i2.f1_2, arg5 as t0.k5_2, arg3 as y.z_2, arg2 as v.n0_2, null),
            )
        } catch (e: CancellationException) {
            // On cancellation a value is offered through trySend to node.t when it is non-null.
            // trySend does not suspend, so this works inside a cancelled coroutine.
            node.t?.trySend(y.n_2.a)
            // The exception is rethrown only when the surrounding scope is no longer active. If
            // only the inner call was cancelled while the scope stays active, the exception is
            // swallowed and the body returns normally.
            if (!scope.isActive) {
                throw e
            }
        }
    }
}
