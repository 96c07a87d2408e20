/*
 * Runs one of many screen actions as a no-argument callback, choosing the branch by kind and
 * casting the four captured values to whatever that branch needs. Each branch reads its own
 * positions, so the same slot holds a view model in one kind and a text state in another; a value
 * in the wrong slot fails with a ClassCastException only when the callback fires. Most branches
 * write to Compose state holders, forward to a callback, or start work on a view model's scope.
 * Kinds 23, 24 and 27 return a computed value; every other path returns Unit.
 */
package app.device.ui

import android.bluetooth.BluetoothDevice
import androidx.activity.ComponentDialog
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarModelImpl
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.auth.SecurityNavigationAction
import app.billing.BillingSlotDeviceDto
import app.checkout.StateUpdateLambda
import app.device.codec.FilterCartridge
import app.focus.ScreenLambda
import app.http.SwitchLambda
import app.marketplace.CategoryDto as PickerItem
import app.push.Analytics
import app.push.AnalyticsEvent
import app.push.InboxNotification
import app.push.NotificationEvents
import app.push.NotificationInbox
import app.regen.SelectionLambda
import app.resin.SoftenerResult
import app.storage.ResinNotificationStore
import com.garvabex.app.data.device.DeviceDto
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Callback shared by several screens; [kind] selects which action runs on the captured values.
 */
class DeviceActionFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Puts onSubmit in the first slot and the three fields after it, so kind 21 sees the callback
     * in first and the serial field in second.
     */
    constructor(
        firstField: MutableState<String>,
        secondField: MutableState<String>,
        thirdField: MutableState<String>,
        onSubmit: (String, String, String) -> Unit,
    ) : this(onSubmit, firstField, secondField, thirdField, 21)

    /**
     * Puts onSubmit first and the dialog's visibility flag in fourth, the layout kind 18 expects.
     */
    constructor(
        onSubmit: (Int?, String?) -> Unit,
        selection: MutableIntState,
        note: MutableState<String>,
        visible: MutableState<Boolean>,
    ) : this(onSubmit, selection, note, visible, 18)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each kind casts its captured values by position, so a new kind must construct its
        // instance with the values in exactly the order its branch reads them.
        when (kind) {
            0 -> {
                val viewModel = first as ValveViewModel
                val device = second as BluetoothDevice
                val config = third as ConnectionConfig
                val handler = fourth as DeviceActionHandler
                val address = device.address
                // The oxidizer check is read here, before the coroutine starts, so connect
                // receives the selection as it was at the moment of the tap.
                val wasOxidizer = viewModel.uiState.value.selectedType == ComponentKind.Oxidizer
                // Setting connectingAddress and clearing any old alert happens synchronously, so
                // the UI shows the pending connection before the suspend connect call begins.
                viewModel.state.update { it.copy(connectingAddress = address, alertMessage = null) }
                viewModel.viewModelScope.launch {
                    viewModel.connect(device, config, wasOxidizer, handler)
                }
            }
            1 -> {
                val item = first as DeviceViewModel
                val deviceInfo = second as DeviceDto
                // A device with no loaded schedule gets an empty list, which leaves only the
                // slot-1 test able to choose the third flag.
                val item2 = item.state.regenSchedules[deviceInfo.id] ?: emptyList()
                val currentSlot = deviceInfo.display?.regenCurrentSlot ?: 0
                // Slot 1 always picks third; any other slot picks third only if its entry lasts at
                // least 1,200,000 ms (20 minutes). Example: slot 2 with an entry of 1,500,000 ms
                // sets third; an entry of 600,000 ms or a slot beyond the list sets fourth.
                if (currentSlot == 1 || (currentSlot < item2.size && item2[currentSlot].ms >= 20 * 60_000)) {
                    (third as MutableState<Boolean>).value = true
                } else {
                    (fourth as MutableState<Boolean>).value = true
                }
            }
            2 -> {
                val settings = first as SoftenerResult
                val viewModel = second as DeviceViewModel
                val device = third as DeviceDto
                val source = fourth as MutableState<String?>
                submitAnalysis(
                    viewModel,
                    device,
                    source,
                    buildJsonObject {
                        // The analysis payload carries only the water volume from the softener
                        // result, as the single key waterVolume.
                        put("waterVolume", settings.volumeM3)
                    },
                )
            }
            3 -> {
                val stagesViewModel = first as RegenStagesViewModel
                val order = second as DeviceDto
                stagesViewModel.submitStages(
                    deviceId = order.id,
                    onSuccess = DeviceCallback(3, third as DeviceViewModel, order),
                    onError = StateSetterLambda(13, fourth as MutableState<Any?>),
                )
            }
            4 -> {
                val serial = (first as DeviceDto).id
                (third as MutableState<String?>).value = null
                val viewModel = second as DeviceViewModel
                viewModel.pairDevice(
                    serial,
                    InvokeWithArgAction(viewModel, fourth as SecurityNavigationAction, 2),
                    NavTransitionLambda.LOG_STRING::invoke,
                )
            }
            5 -> {
                val deviceId = (first as BillingSlotDeviceDto).id
                (fourth as MutableState<String?>).value = null
                val viewModel = second as DeviceViewModel
                val navAction = third as SecurityNavigationAction
                viewModel.viewModelScope.launch {
                    viewModel.removeDevice(deviceId, navAction)
                }
            }
            6 -> {
                val viewModel = first as DeviceViewModel
                val dto = second as String
                // The id leaves the pending set first, whether or not a matching device is still
                // in the loaded list.
                viewModel.pendingIds.remove(dto)
                val dtoObj = viewModel.state.devices.firstOrNull { it.id == dto }
                // Settings are disabled only for a device found by id; an unknown id skips this
                // step but the unauthorized handling and navigation below still run.
                if (dtoObj != null) {
                    viewModel.services.deviceSettings().setEnabled(dtoObj.code, false)
                }
                viewModel.handleUnauthorized(third as SecurityNavigationAction)
                c5.y_2.l(fourth as NavHostController)
            }
            7 -> {
                val serial = second as MutableState<String>
                val dto = first as FilterCartridge
                val stage = third as MutableState<String>
                val maons = fourth as MutableState<Boolean>
                serial.value = dto.cartridgeId
                // Capacity is cut to a whole number before becoming text, so 12.9 liters shows as
                // "12".
                stage.value = dto.defaultCapacityLiters.toInt().toString()
                maons.value = false
            }
            8 -> {
                // Spaces are stripped before parsing, so "1 000.5" parses as 1000.5; text that
                // still fails to parse leaves the dialog open and calls nothing.
                val item = (second as MutableState<String>).value.replace(" ", "")
                val amount = item.toDoubleOrNull()
                if (amount != null) {
                    (third as MutableState<Boolean>).value = false
                    (first as DeviceActionLambda).invoke((fourth as MutableState<String>).value, amount)
                }
            }
            9 -> {
                val handlerbottomPadding = third as MutableState<Boolean>
                // The flag in third is cleared before the stages are submitted, regardless of how
                // the submission ends.
                handlerbottomPadding.value = false
                val stagesViewModel = first as RegenStagesViewModel
                val deviceId = second as String
                stagesViewModel.submitStages(
                    deviceId = deviceId,
                    onSuccess = SwitchLambda(7, fourth as NavigationLambda)::invoke,
                    onError = JsonSettingsLambda.VARIANT_1,
                )
            }
            10 -> {
                val inbox = first as ResinNotificationStore
                val option = third as MutableState<Boolean>
                // The two preferences are written in separate edits, each applied on its own, and
                // the callback in second runs only after both are queued.
                inbox.prefs.edit().putBoolean("notifications_enabled", option.value).apply()
                val thresholdFloat = (fourth as MutableFloatState).e()
                inbox.prefs.edit().putFloat("notification_threshold", thresholdFloat).apply()
                (second as Function0<Unit>).invoke()
            }
            11 -> {
                val selectedDateMillis = (first as DatePickerState).c()
                val selectedDate = selectedDateMillis?.let {
                    // The picker's epoch milliseconds are converted in the zone held in fourth, so
                    // the same instant can fall on different dates in different zones.
                    Instant.ofEpochMilli(it).atZone(fourth as ZoneId).toLocalDate()
                }
                // With nothing selected, the date held in second is passed on instead, so the
                // callback always receives a date.
                val date = selectedDate ?: second as LocalDate
                (third as (LocalDate) -> Unit).invoke(date)
            }
            12 -> {
                val position = third as MutableState<String?>
                val equipmentid = (second as MutableState<String>).value.trim()
                // Empty or whitespace-only input sets the first error message and never reaches
                // the callback.
                if (equipmentid.length == 0) {
                    position.value = "Введите количество соли"
                } else {
                    // A comma is turned into a dot before parsing, so "1,5" is accepted as 1.5 and
                    // the callback gets "1.5"; zero, negatives and unparsable text set the second
                    // error message instead.
                    val result = equipmentid.replace(',', '.')
                    val ugr = result.toDoubleOrNull()
                    if (ugr != null && !(ugr <= 0.0)) {
                        (first as (String) -> Unit).invoke(result)
                        (fourth as MutableState<Boolean>).value = false
                    } else {
                        position.value = "Введите положительное число"
                    }
                }
            }
            13 -> {
                val value = first as String
                val handlerbottomPadding = second as MutableState<String?>
                val thresholdThemedNotificationSettingsPage = third as MutableState<String?>
                val serial = fourth as MutableState<Boolean?>
                // The chosen value is stored, the state in third is cleared and the flag in fourth
                // is set, all in this one call.
                handlerbottomPadding.value = value
                thresholdThemedNotificationSettingsPage.value = null
                serial.value = true
            }
            14 -> {
                val stagesViewModel = first as RegenStagesViewModel
                val deviceId = second as String
                stagesViewModel.submitStages(
                    deviceId = deviceId,
                    onSuccess = SelectionLambda(third as MutableIntState, 5),
                    onError = ValueSetterLambda(12, fourth as MutableState<Any?>),
                )
            }
            15 -> {
                val input = (third as MutableState<String>).value.trim()
                val settingsViewModel = first as RegenSettingsViewModel
                // Blank input is sent as null rather than as an empty string.
                val value = if (input.length == 0) null else input
                // Another instance of this class serves as the success callback, so one action can
                // chain into a second kind.
                val onSuccess = second as DeviceActionFunction
                val onError = ValueSetterLambda(15, fourth as MutableState<Any?>)
                settingsViewModel.viewModelScope.launch {
                    settingsViewModel.submitSettings(value, onSuccess, onError)
                }
            }
            16 -> {
                val thirdField = fourth as MutableState<String>
                val secondField = third as MutableState<String>
                val firstField = second as MutableState<String>
                // All three fields must be non-blank; the values are passed as typed, without
                // trimming.
                if (firstField.value.isNotBlank() && secondField.value.isNotBlank() && thirdField.value.isNotBlank()) {
                    (first as (String, String, String) -> Unit).invoke(
                        firstField.value,
                        secondField.value,
                        thirdField.value,
                    )
                }
            }
            17 -> {
                val keyboard = first as SoftwareKeyboardController?
                if (keyboard != null) {
                    // Runs only when a keyboard controller is present; the picked item's id and
                    // the callback in fourth are used either way.
                    keyboard.a()
                }
                (second as (String) -> Unit).invoke((third as PickerItem).id)
                (fourth as StateUpdateLambda).invoke()
            }
            18 -> {
                val title = first as (Int?, String?) -> Unit
                val hide = (second as MutableIntState).e()
                val validate = (third as MutableState<String>).value
                // A blank note is sent as null; the selected number is passed unchanged, then the
                // flag in fourth is cleared.
                title.invoke(hide, if (validate.isNotBlank()) validate else null)
                (fourth as MutableState<Boolean>).value = false
            }
            19 -> {
                val title = first as ScreenLambda
                val hoursStr = (second as MutableIntState).e()
                val passwordConfirmStr = (third as MutableState<String>).value
                // Same shape as kind 18 but sends to a different callback type: blank text becomes
                // null and the flag in fourth is cleared afterwards.
                title.invoke(hoursStr, if (passwordConfirmStr.isNotBlank()) passwordConfirmStr else null)
                (fourth as MutableState<Boolean>).value = false
            }
            20 -> {
                val inbox = first as NotificationInbox
                val record = second as InboxNotification
                val recordId = record.id
                // Set only when an unread entry with this id is found, so saving and the badge
                // update are skipped when the notification was already read.
                var changed = false
                // Only the matching unread entry is replaced with its read form; every other entry
                // is kept as it is.
                inbox.items.update { old ->
                    old.map {
                        if (it.id == recordId && !it.isRead) {
                            changed = true
                            it.markRead()
                        } else {
                            it
                        }
                    }
                }
                if (changed) {
                    inbox.save()
                    inbox.updateBadge()
                }
                val payload = record.deepLink
                val category = record.category
                val onOrderOpen = third as (String) -> Unit
                val onDone = fourth as Function0<Unit>
                // Routes carried by the notification payload take precedence over its category.
                if (payload != null) {
                    val type = payload.type
                    val orderId = payload.orderId
                    if (type != null) {
                        when (type) {
                            "service_chat_message", "service_order_status", "service_new_order" -> {
                                // A missing order id becomes an empty string, so these three types
                                // fall through to the category handling below when no id is
                                // present.
                                val id = orderId ?: ""
                                if (id.isNotBlank()) {
                                    Analytics.events.trySend(AnalyticsEvent(eventName = type, orderId = id))
                                    onDone()
                                    return Unit
                                }
                            }
                            "marketplace_store_new_order" -> {
                                // Without a non-blank order id this type also falls through to the
                                // category handling.
                                if (orderId != null && orderId.isNotBlank()) {
                                    Analytics.events.trySend(
                                        AnalyticsEvent(
                                            eventName = "marketplace_store_new_order",
                                            orderId = orderId,
                                            storeId = payload.storeId,
                                        )
                                    )
                                    onDone()
                                    return Unit
                                }
                            }
                            "admin_broadcast" -> {
                                // The device code is trimmed and lowercased, so " Filter " becomes
                                // "filter"; a missing or blank code routes to "devices".
                                val target = payload.deviceCode?.trim()?.lowercase(Locale.ROOT) ?: ""
                                NotificationEvents.send(if (target.isNotBlank()) target else "devices")
                                onDone()
                                return Unit
                            }
                            "marketplace_order_status" -> {
                                // A blank or missing order id falls through to the category
                                // handling instead of opening an order.
                                if (orderId != null && orderId.isNotBlank()) {
                                    onOrderOpen(orderId)
                                    onDone()
                                    return Unit
                                }
                            }
                        }
                    }
                }
                // Reached only when the payload is absent, has no type, has an unlisted type, or
                // lacks a usable order id; categories 0 to 4 all route to "devices".
                when (category.ordinal) {
                    0, 1, 2, 3, 4 -> NotificationEvents.send("devices")
                    5 -> {
                        // Category 5 opens an order only when the payload carries one; otherwise
                        // nothing opens, but onDone still runs below.
                        val orderId = payload?.orderId
                        if (orderId != null) {
                            onOrderOpen(orderId)
                        }
                    }
                    6 -> {
                        val eventName = payload?.type ?: "service_order_status"
                        val orderId = payload?.orderId ?: ""
                        // With a non-blank order id the payload type is used as the event name;
                        // without one a service_order_status event is sent with an empty order id.
                        if (orderId.isNotBlank()) {
                            Analytics.events.trySend(AnalyticsEvent(eventName = eventName, orderId = orderId))
                        } else {
                            Analytics.events.trySend(AnalyticsEvent(eventName = "service_order_status", orderId = ""))
                        }
                    }
                    7 -> {
                        val target = payload?.deviceCode?.trim()?.lowercase(Locale.ROOT) ?: ""
                        NotificationEvents.send(if (target.isNotBlank()) target else "devices")
                    }
                }
                // Every path through kind 20, early return or not, calls onDone exactly once.
                onDone()
            }
            21 -> {
                // Only the first field must be non-empty after trimming; the other two are trimmed
                // and may be empty when passed on.
                val serial = (second as MutableState<String>).value.trim()
                if (serial.length > 0) {
                    (first as (String, String, String) -> Unit).invoke(
                        serial,
                        (third as MutableState<String>).value.trim(),
                        (fourth as MutableState<String>).value.trim(),
                    )
                }
            }
            22 -> {
                (first as ComponentDialog).e(second as Function0<Unit>, third as DialogProperties, fourth as LayoutDirection)
            }
            23 -> {
                // The action is read before any focus change, and the branch returns true instead
                // of Unit.
                val action = (third as ImeOptions).d
                if (!(first as LegacyTextFieldState).b()) {
                    (second as FocusRequester).b()
                }
                // For any action other than 7 or 8 a Unit is emitted on the adapter's flow, when
                // that flow exists.
                if (action != 7 && action != 8) {
                    val flow = (fourth as LegacyPlatformTextInputServiceAdapter).i()
                    if (flow != null) {
                        (flow as MutableSharedFlow<Unit>).q(Unit)
                    }
                }
                return true
            }
            24 -> {
                val epochMs = first as Long?
                var text = ""
                if (epochMs != null) {
                    val options = second as CalendarModel
                    val item = third as DateInputFormat
                    val formatter = fourth as Locale
                    val displayOffsetMs = epochMs
                    val pattern = item.c
                    val cache = (options as CalendarModelImpl).a
                    // The timestamp is formatted with the input format's pattern, the given locale
                    // and the calendar model's cache.
                    val formatted = CalendarModelImpl.Companion.a(displayOffsetMs, pattern, formatter, cache)
                    if (formatted != null) {
                        text = formatted
                    }
                }
                // The result is built from the formatted text and a selection made from 0 and 0,
                // and returned in place of Unit.
                val selection = n1.m_2.H(0, 0)
                return x0.d_2.O(x2.k0_2(4, selection, text), x0.r0.f)
            }
            25 -> {
                val scope = second as CoroutineScope
                val sheetState = first as SheetState
                // Only an expanded sheet whose anchors include the partially expanded value takes
                // the early path: two coroutines start and the function returns without
                // registering the completion callback.
                if (sheetState.b.g.value == SheetValue.Expanded) {
                    val anchors = sheetState.b.d()
                    if (anchors.a.containsKey(SheetValue.PartiallyExpanded)) {
                        scope.launch(block = t0.p4_2(third as Animatable<*, *>, null, 1) as suspend CoroutineScope.() -> Unit)
                        scope.launch(block = t0.w4_2(sheetState, null, 0) as suspend CoroutineScope.() -> Unit)
                        return Unit
                    }
                }
                // Otherwise one coroutine is launched and the callback in fourth is attached to
                // run when that job completes.
                scope.launch(block = t0.w4_2(sheetState, null, 1) as suspend CoroutineScope.() -> Unit)
                    .invokeOnCompletion(n0.p0(1, fourth as Function0<Unit>))
            }
            26 -> {
                (first as ComponentDialog).d(second as Function0<Unit>, third as ModalBottomSheetProperties, fourth as LayoutDirection)
            }
            27 -> {
                // The result is built from the swipe value, density and the two callbacks in third
                // and fourth, and returned directly.
                return t0.z8_2(
                    first as SwipeToDismissBoxValue,
                    second as Density,
                    third as (Any?) -> Unit,
                    fourth as (Any?) -> Unit,
                )
            }
            else -> {
                val target = third as Number
                val initial = first as Number
                val animationState = second as InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>
                // Comparison uses equals on Number, so an Int 1 and a Double 1.0 count as a
                // change; when both values match nothing is reset.
                if (initial != animationState.a || target != animationState.b) {
                    val spec = fourth as AnimationSpec<Any?>
                    // The new start and end values are stored before the animation is rebuilt from
                    // the spec, the state's current value and these two values.
                    animationState.a = initial
                    animationState.b = target
                    animationState.e = v.f1_2(spec, animationState.c, initial, target, null)
                    animationState.i.b.value = true
                    animationState.f = false
                    animationState.g = true
                }
            }
        }
        // Every kind that does not return earlier, including kinds that only start coroutines,
        // reports Unit.
        return Unit
    }
}
