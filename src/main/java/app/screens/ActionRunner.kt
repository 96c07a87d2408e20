/*
 * Packs many small UI callbacks into one function object. A constructor stores an integer selector
 * and two captured values, and invoke switches on the selector and casts both values to the types
 * that case expects. Depending on the case, it navigates, updates Compose state, forwards an id to
 * a callback, validates and submits a form, saves Wi-Fi credentials, or opens a link or map.
 * Nothing is shared between calls beyond the two captured values, so the caller must pair each
 * selector with values of the right types. A mismatch only surfaces as a ClassCastException when
 * the runner is invoked.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.address.AddressSuggestionLine
import app.billing.BillingSlotDeviceDto
import app.data.dto.ServiceEngineerClientOrderDto
import app.data.dto.ServiceEngineerClientRowDto
import app.data.dto.ServiceOfferingDto
import app.data.dto.ServiceOrderDetailDto
import app.device.codec.FilterFunctionOption
import app.device.codec.FilterHousing
import app.device.sync.DeviceSyncCoroutine
import app.device.sync.StateActionLambda
import app.device.ui.BleSendState
import app.device.ui.DeviceActionHandler2
import app.device.ui.levelRange
import app.device.ui.DeviceCoroutine
import app.device.ui.FilterSetupUiState
import app.device.ui.InputCallbackDispatcher
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import app.device.ui.PageViewModel
import app.device.ui.RegenDetailNavigator
import app.device.ui.RegenMarker
import app.device.ui.RegenRecord
import app.device.ui.RegenSettingsViewModel
import app.device.ui.RegenStageUi
import app.device.ui.RegenStagesViewModel
import app.device.ui.SetupCoroutine
import app.device.ui.SetupPhase
import app.device.ui.ValveViewModel
import app.device.ui.WiFiSetupUiState
import app.device.ui.WifiSetupViewModel
import app.device.ui.defaultColor
import app.marketplace.Promo
import app.navigation.AppNavigator
import app.navigation.PromoDestination
import app.ui.ActionHandler
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import com.garvabex.app.data.wifi.SetupSettingsStore
import com.garvabex.app.data.wifi.WiFiNetwork
import java.time.LocalDate
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import d0.b
import d0.f
import androidx.navigation.NavigatorState
import androidx.navigation.compose.DialogNavigator
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * Runs one of several no-argument actions, chosen by [kind], on the two captured values.
 */
class ActionRunner(
    kind: Int,
    first: Any?,
    second: Any?,
) : () -> Any {
    /**
     * Selector read by invoke: values 0 to 28 pick a case, and any other value falls through to
     * the map-opening branch.
     */
    val kind = kind
    /**
     * Meaning depends on kind. In most cases first is the target (view model, navigator or
     * callback) and second is its argument, but case 28 and the final branch use them the other
     * way round.
     */
    val first = first
    val second = second

    /**
     * Builds a kind-0 runner, so invoking it pops entry from the given NavigatorState.
     */
    constructor(owner: NavigatorState, entry: NavBackStackEntry, saveState: Boolean) : this(0, owner, entry)

    /**
     * Casts are not checked against kind, so the stored values must match the case. Most cases
     * fall through to the final return of Unit, case 15 and the final branch may return early, and
     * case 23 returns its computed value.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> (first as NavigatorState).pop(second as NavBackStackEntry)
            // Clears the valve view model's state first and only then sets the shared flag to
            // true.
            1 -> {
                (first as ValveViewModel).clearState()
                (second as MutableState<Boolean>).value = true
            }
            // Cases 2 and 3 behave the same: both pass the device id to the routes lambda.
            2 -> (first as NavigationRoutes).invoke((second as DeviceDto).id)
            3 -> (first as NavigationRoutes).invoke((second as DeviceDto).id)
            4 -> (first as RegenStagesViewModel).startRegeneration((second as DeviceDto).id)
            // Hides the dialog by clearing its flag before running the navigation lambda, so it is
            // already closed when navigation happens.
            5 -> {
                val dialogState = second as MutableState<Boolean>
                val levelRange = app.device.ui.levelRange
                dialogState.value = false
                (first as NavigationLambda).invoke()
            }
            // Same close-then-navigate sequence as case 5, also used by case 14.
            6 -> {
                (second as MutableState<Boolean>).value = false
                (first as NavigationLambda).invoke()
            }
            7 -> (first as (BillingSlotDeviceDto) -> Unit).invoke(second as BillingSlotDeviceDto)
            // Snaps the current fraction to the nearest 0.05 step and clamps it to 0.05..0.5. For
            // example, 0.123 / 0.05 = 2.46 rounds to 2, giving 0.1; 0.7 stays 0.7 and is clamped
            // to 0.5; 0.01 rounds to 0 and is raised to 0.05.
            8 -> {
                val fractionState = second as MutableFloatState
                val current = fractionState.e()
                val rounded = kotlin.math.round((current / 0.05f).toDouble()).toFloat() * 0.05f
                val fraction = rounded.coerceIn(0.05f, 0.5f)
                // Writes the snapped value back, so the control shows the same value that is sent.
                fractionState.h(fraction)
                val handler = first as ActionHandler
                // Sends the value as a one-key JSON object under cartridgeLowFraction.
                val map = LinkedHashMap<String, JsonElement>()
                val fractionValue = fraction.toDouble()
                map.put("cartridgeLowFraction", JsonPrimitive(fractionValue))
                handler.invoke(JsonObject(map))
            }
            9 -> {
                val viewModel = first as PageViewModel
                val onSaved = second as () -> Unit
                val state = viewModel.mutableState
                // Ignores the call while a submission is in progress, so repeated taps cannot
                // start a second save.
                if (!(state.value as FilterSetupUiState).isSubmitting) {
                    val current = state.value as FilterSetupUiState
                    // Capacity is parsed from text. Non-numeric input gives null and, like zero or
                    // a negative number, fails the check below; for example, "abc" and "0" both
                    // produce the missing-fields error.
                    val capacity = current.capacityLiters.toDoubleOrNull()
                    val filterFunction = current.filterFunction
                    val housingType = current.housingType
                    val cartridgeId = current.cartridgeId
                    val linkedValveId = current.linkedValveId
                    if (filterFunction == null || housingType == null || cartridgeId == null || cartridgeId.isBlank() || capacity == null || capacity <= 0.0) {
                        // Each update retries compareAndSet until it applies to the value it read,
                        // so a concurrent change is not overwritten by a stale copy.
                        while (true) {
                            val previous = state.value
                            if (state.compareAndSet(previous, (previous as FilterSetupUiState).copy(error = "Заполните все поля"))) break
                        }
                    } else if (linkedValveId != null && !linkedValveId.isBlank()) {
                        while (true) {
                            val previous = state.value
                            // Marks the form as submitting and clears any old error before the
                            // save is launched, which also blocks re-entry through the check
                            // above.
                            if (state.compareAndSet(previous, (previous as FilterSetupUiState).copy(isSubmitting = true, error = null))) break
                        }
                        // The save runs in the view model's scope with the validated values and
                        // onSaved, so it is tied to the view model's lifetime.
                        viewModel.viewModelScope.launch(block = DeviceCoroutine(viewModel, filterFunction, housingType, cartridgeId, linkedValveId, capacity, onSaved, 1))
                    } else {
                        while (true) {
                            val previous = state.value
                            if (state.compareAndSet(previous, (previous as FilterSetupUiState).copy(error = "Привяжите фильтр к клапану"))) break
                        }
                    }
                }
            }
            // Cases 10 to 13, 18, 21, 26 and 27 each just forward the id of the captured item to
            // the captured handler.
            10 -> (first as InputCallbackDispatcher).invoke((second as FilterHousing).id)
            11 -> (first as InputCallbackDispatcher).invoke((second as FilterFunctionOption).id)
            12 -> (first as InputCallbackDispatcher).invoke((second as DeviceDto).id)
            13 -> (first as RegenDetailNavigator).invoke((second as RegenRecord).id)
            14 -> {
                (second as MutableState<Boolean>).value = false
                (first as NavigationLambda).invoke()
            }
            15 -> {
                val context = first as Context
                val promo = (second as Promo).payload
                defaultColor
                // External promos open their link; anything else goes to the in-app destination.
                if (promo.linkType == "external") {
                    val rawUrl = promo.externalUrl
                    // Trimming means a URL of only spaces counts as empty. Null and empty URLs
                    // both fall through to in-app navigation.
                    val trimmedUrl: String? = if (rawUrl != null) rawUrl.trim() else null
                    var url = trimmedUrl
                    if (url == null) {
                        url = ""
                    }
                    if (url.length > 0) {
                        // runCatching swallows failures from startActivity, such as no app being
                        // able to handle the link. The early return means the in-app destination
                        // is not opened even then.
                        runCatching {
                            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        }
                        return Unit
                    }
                }
                // Reached for non-external promos and for external ones with no usable URL.
                AppNavigator.navigate(PromoDestination)
            }
            16 -> (first as (ValveBrandOptionDto) -> Unit).invoke(second as ValveBrandOptionDto)
            17 -> {
                val content = first as (String, String) -> Unit
                val stage = second as RegenStageUi
                // Passes both the stage id and its name, unlike the id-only cases.
                content.invoke(stage.id, stage.name)
            }
            18 -> (first as InputCallbackDispatcher).invoke((second as RegenStageUi).id)
            19 -> (first as (AddressSuggestionLine) -> Unit).invoke(second as AddressSuggestionLine)
            20 -> {
                val viewModel = first as RegenSettingsViewModel
                // Wraps the captured int state in a state action and launches a device sync in the
                // view model's scope. invoke returns before the sync finishes.
                val action = StateActionLambda(second as MutableIntState, 6)
                viewModel.viewModelScope.launch(
                    block = DeviceSyncCoroutine(action, viewModel, null, 8)
                )
            }
            21 -> (first as (String) -> Unit).invoke((second as RegenMarker).id)
            22 -> {
                val vm = first as WifiSetupViewModel
                val onSuccess = second as () -> Unit
                val uiState = vm.uiState
                // Only the network name is trimmed; the password is used as typed, so spaces in it
                // are kept.
                val ssid = uiState.value.ssid.trim()
                val password = uiState.value.password
                if (ssid.length == 0 || password.length == 0) {
                    uiState.value = uiState.value.copy(error = "Введите имя сети и пароль")
                } else if (!uiState.value.isDeviceFound) {
                    uiState.value = uiState.value.copy(error = "Устройство не найдено по Bluetooth. Убедитесь, что клапан включён и рядом с телефоном.")
                } else {
                    val store = vm.deviceBridge.wifiStore.value
                    val savedNetworks = store.savedNetworks() as Iterable<*>
                    val list = ArrayList<WiFiNetwork>()
                    // Drop any earlier entry for this network before putting it first.
                    for (item in savedNetworks) {
                        val savedNetwork = item as WiFiNetwork
                        if (savedNetwork.ssid != ssid) {
                            list.add(savedNetwork)
                        }
                    }
                    val updated = list.toMutableList()
                    val companion = WiFiNetwork.Companion
                    // The new entry goes to the front with the current time, and the list is cut
                    // to five. For example, saved A,B,C,D,E plus C gives C,A,B,D,E, while a new F
                    // gives F,A,B,C,D and drops E.
                    updated.add(0, WiFiNetwork(ssid, password, System.currentTimeMillis()))
                    val recent = updated.take(5)
                    // Persists the list as JSON under savedWiFiNetworks before any BLE step.
                    // Nothing here removes it again, so the network stays saved whatever the setup
                    // later does.
                    val editor = store.prefs.edit()
                    val json = store.json
                    val encoded = json.encodeToString(ListSerializer(companion.serializer()), recent)
                    editor.putString("savedWiFiNetworks", encoded)
                    editor.apply()
                    vm.refreshDevices()
                    while (true) {
                        val previous = uiState.value
                        // Moves the UI into the sending phase, busy and with no error, before the
                        // coroutine starts, so the screen reflects the send at once.
                        if (uiState.compareAndSet(previous, previous.copy(phase = SetupPhase.SENDING_BLE, statusText = "Подготовка подключения…", isBusy = true, connectPhase = BleSendState.SENDING_BLE, error = null))) break
                    }
                    // The Wi-Fi setup runs in the view model's scope with the trimmed name, the
                    // password and onSuccess.
                    vm.viewModelScope.launch(block = SetupCoroutine().configureWiFi(vm, ssid, password, onSuccess))
                }
            }
            // This is the only case that returns a value instead of Unit. It reads the grid scope
            // from the captured state, passes the list state and that scope to two helpers, and
            // returns what the second produces.
            23 -> {
                val content = (first as State<*>).value as LazyGridScope
                val listState = second as LazyGridState
                val keyIndexMap = c2.a0_2(listState.b.f.value, content)
                return d0.l_2(listState, content, keyIndexMap)
            }
            // Pops the entry from the dialog navigator without saving its state.
            24 -> (first as DialogNavigator).popBackStack(second as NavBackStackEntry, false)
            25 -> (first as (LocalDate) -> Unit).invoke(second as LocalDate)
            26 -> (first as (String) -> Unit).invoke((second as ServiceEngineerClientOrderDto).id)
            27 -> (first as (String) -> Unit).invoke((second as ServiceEngineerClientRowDto).id)
            // Values are reversed here: first is the offering to store and second is the state
            // that receives it.
            28 -> (second as MutableState<Any?>).value = first as ServiceOfferingDto
            else -> {
                // Handles every kind above 28. Here first is the order and second the context, the
                // reverse of case 15.
                val context = second as Context
                val order = first as ServiceOrderDetailDto
                val rawAddress = order.serviceAddress
                val trimmedAddress: String? = if (rawAddress != null) rawAddress.trim() else null
                var address = trimmedAddress
                if (address == null) {
                    address = ""
                }
                val latitude = order.serviceLat
                val longitude = order.serviceLng
                val uri: Uri
                // Prefer exact coordinates; fall back to a map search for the address text.
                if (latitude != null && longitude != null) {
                    // For example, latitude 55.75 and longitude 37.61 give
                    // geo:55.75,37.61?q=55.75,37.61. If only one coordinate is present, the
                    // address path is used instead.
                    uri =
                        Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude)
                } else {
                    // With no coordinates and a blank address there is nothing to show, so it
                    // returns without starting anything.
                    if (address.length <= 0) return Unit
                    uri =
                        Uri.parse("https://maps.google.com/?q=" + Uri.encode(address))
                }
                // Failures to start a viewer are swallowed, as in case 15.
                runCatching {
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                }
            }
        }
        return Unit
    }
}
