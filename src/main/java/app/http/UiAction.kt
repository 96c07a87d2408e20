/*
 * Packs many small click and callback handlers into one Function0, whose invoke() branches on
 * caseId and casts the untyped slots receiver, value and state to the types that case expects. The
 * general constructor fills the slots directly, the ViewModel constructor puts its text into
 * state, and the list constructor fixes caseId to 24. Most cases read or write Compose state
 * holders, then call a view model, navigation lambda or callback, and often set or clear a Boolean
 * flag. Cases 0 and 1 build and return a value, and every other case returns Unit. A slot of the
 * wrong type throws ClassCastException when invoke runs, not when the object is constructed.
 */
package app.http

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressSuggestionLine
import app.auth.SecurityNavigationAction
import app.chat.dismissKeyboard
import app.checkout.CartViewModel
import app.checkout.ViewModelActionLambda
import app.device.codec.FilterCartridge
import app.device.codec.FilterRemaining
import app.device.ui.DeviceActionHandler2
import app.device.ui.IconSize
import app.device.ui.DeviceViewModel
import app.device.ui.FilterSetupUiState
import app.device.ui.InputCallbackDispatcher
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import app.device.ui.PageListViewModel
import app.device.ui.PageViewModel
import app.device.ui.PointsItem
import app.device.ui.PointsViewModel
import app.device.ui.RegenScheduleUiState
import app.device.ui.RegenViewModel
import app.device.ui.ValveDeviceCoroutine
import app.device.ui.ValveType
import app.device.ui.ValveUiState
import app.device.ui.isConfirmed
import app.device.ui.isValid
import app.device.ui.serialNumber
import app.device.ui.type
import app.device.ui.ValveViewModel
import app.device.ui2.DeviceWizardUi
import app.marketplace.CheckoutSavedRecipient
import app.marketplace.MarketplaceCartLine
import app.marketplace.OrderDto
import app.marketplace.ProductDto
import app.settings.ui.OverviewItemProvider
import app.sync.MasterKeyBuilder
import app.ui.ActionHandler
import app.ui.screens.AppScreens
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import okhttp3.CertificatePinner
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

// One action object whose behaviour is selected by caseId.
class UiAction : Function0<Any> {
    /**
     * Chooses the branch in invoke(): values 0 through 28 each have their own branch, and any
     * other value goes to the cart quantity branch.
     */
    val caseId: Int
    val receiver: Any?
    val state: Any?
    val value: Any?

    constructor(viewModel: ViewModel, text: String, value: Any?, caseId: Int) {
        this.caseId = caseId
        this.receiver = viewModel
        this.state = text
        this.value = value
    }

    constructor(receiver: Any?, value: Any?, state: Any?, caseId: Int) {
        this.caseId = caseId
        this.receiver = receiver
        this.value = value
        this.state = state
    }

    /**
     * Fixes caseId to 24, placing the cart lines in value, the selection set in receiver and the
     * callback in state.
     */
    constructor(list: List<*>, selectedIds: MutableState<Set<String>>, onSelect: (Any?) -> Unit) {
        this.caseId = 24
        this.value = list
        this.receiver = selectedIds
        this.state = onSelect
    }

    override fun invoke(): Any {
        when (caseId) {
            // Returns the certificate list as X509Certificate objects, first passing it through
            // the pinner's certificateFilter together with the string in state when a filter is
            // set.
            0 -> {
                val list = value as List<*>
                val provider = receiver as CertificatePinner
                val filter = provider.certificateFilter
                val filtered = if (filter != null) filter.filter(state as String, list) else list
                val certificates = filtered as Iterable<Certificate>
                // Sizes the result from the collection size when one is known, and otherwise uses
                // 10.
                val x509Certificates = ArrayList<X509Certificate>(if (certificates is Collection<*>) certificates.size else 10)
                for (certificate in certificates) {
                    x509Certificates.add(certificate as X509Certificate)
                }
                return x509Certificates
            }
            1 -> {
                // Builds a MasterKeyBuilder from the list position's current range and the
                // interval content, then returns a new OverviewItemProvider that combines them.
                val snapshot = (receiver as State<*>).value as LazyListIntervalContent
                val calendarState = value as LazyListState
                val position = calendarState.position
                val keyBuilder = MasterKeyBuilder(position.rangeState.value, snapshot)
                return OverviewItemProvider(calendarState, snapshot, state as LazyItemScopeImpl, keyBuilder)
            }
            2 -> {
                val viewModel = receiver as ValveViewModel
                val content = value as (String, Boolean) -> Unit
                val handler = state as DeviceActionHandler2
                val flowState = viewModel.state
                val serialNumber = flowState.value.serialNumber
                val isOxidizer = flowState.value.type == ValveType.Oxidizer
                // Starts the coroutine only when the serial number is exactly 12 characters long
                // and the state is both valid and confirmed; an 11-character serial does nothing.
                if (serialNumber.length == 12 && flowState.value.isValid && flowState.value.isConfirmed) {
                    viewModel.viewModelScope.launch(
                        block = ValveDeviceCoroutine(viewModel, serialNumber, content, isOxidizer, handler)
                    )
                }
            }
            3 -> {
                val filterRemaining = receiver as FilterRemaining
                val linkedValveId = filterRemaining.linkedValveId
                // A non-blank linked valve id is passed to the route lambda; a null or blank id
                // sets the Boolean flag instead.
                if (linkedValveId != null && !linkedValveId.isBlank()) {
                    (value as NavigationRoutes).invoke(linkedValveId)
                } else {
                    val iconSize = IconSize
                    (state as MutableState<Boolean>).value = true
                }
            }
            4 -> {
                val lineState = value as MutableState<String>
                val effectiveLine = (receiver as AddressSuggestionLine).effectiveLine
                val levelRange = app.device.ui.levelRange
                
                // Copies the chosen suggestion's effective line into the text state, then empties
                // the suggestion list.
                lineState.value = effectiveLine
                (state as MutableState<List<*>>).value = emptyList<Any>()
            }
            5 -> {
                val uiState = receiver as RegenScheduleUiState
                val onNavigate = value as NavigationLambda
                val flagState = state as MutableState<Boolean>
                // Nothing happens while saving; unsaved changes raise the flag, and a clean state
                // navigates right away.
                if (!uiState.isSaving) {
                    if (uiState.isDirty) {
                        app.device.ui.writeFlag(flagState, true)
                    } else {
                        onNavigate.invoke()
                    }
                }
            }
            6 -> {
                // The safe cast skips copying when no ClipboardManager is returned, but the flag
                // is still set to true afterwards.
                val systemService = (receiver as Context).getSystemService("clipboard")
                val clipboardManager = systemService as? ClipboardManager
                if (clipboardManager != null) {
                    val newPlainText = ClipData.newPlainText("id", (value as DeviceDto).id)
                    clipboardManager.setPrimaryClip(newPlainText)
                }
                (state as MutableState<Boolean>).value = true
            }
            // Refreshes the device by id before running the navigation lambda.
            7 -> {
                (receiver as DeviceViewModel).refreshDevice((value as DeviceDto).id)
                (state as NavigationLambda).invoke()
            }
            // Calls the two-argument function with the int from value first and the int from state
            // second.
            8 -> {
                (receiver as Function2<Any?, Any?, Any?>).invoke((value as MutableIntState).intValue, (state as MutableIntState).intValue)
            }
            // Clears the flag before handing the action to handleUnauthorized.
            9 -> {
                (state as MutableState<Boolean>).value = false
                (receiver as DeviceViewModel).handleUnauthorized(value as SecurityNavigationAction)
            }
            10 -> {
                // Pairs the device using the string in state, passing the controller wrapped in a
                // NavigationLambda (case 6) and a NavigationRoutes (case 1) as callbacks.
                val navController = value as NavHostController
                (receiver as DeviceViewModel).pairDevice(
                    state as String,
                    NavigationLambda(navController, 6),
                    NavigationRoutes(navController, 1)
                )
            }
            11 -> {
                // Only a positive number is sent, and only then is the flag cleared; for example,
                // "12.5" sends {"cartridgeCapacityLiters": 12.5}, while "0" or "abc" changes
                // nothing.
                val capacity = (value as MutableState<String>).value.toDoubleOrNull()
                if (capacity != null && capacity > 0.0) {
                    (receiver as ActionHandler).invoke(
                        JsonObject(
                            LinkedHashMap<String, JsonElement>().apply {
                                put("cartridgeCapacityLiters", JsonPrimitive(capacity))
                            }
                        )
                    )
                    (state as MutableState<Boolean>).value = false
                }
            }
            12 -> {
                val layoutState = state as State<*>
                if (!(layoutState.value as FilterSetupUiState).isSubmitting) {
                    // Step 0 hands control to the navigation lambda; any later step moves back one
                    // step.
                    if ((layoutState.value as FilterSetupUiState).step == 0) {
                        (receiver as NavigationLambda).invoke()
                    } else {
                        val pageViewModel = value as PageViewModel
                        val flowState = pageViewModel.mutableState
                        val filterSetupUiState = flowState.value as FilterSetupUiState
                        if (filterSetupUiState.step > 0) {
                            // Retries compareAndSet until no concurrent update intervenes; the
                            // target step comes from the value read before the loop, so a step of
                            // 2 becomes 1.
                            while (true) {
                                val current = flowState.value
                                val currentState = current as FilterSetupUiState
                                val copy = currentState.copy(step = filterSetupUiState.step - 1)
                                if (flowState.compareAndSet(current, copy)) {
                                    break
                                }
                            }
                        }
                    }
                }
            }
            13 -> {
                val pageViewModel = receiver as PageViewModel
                
                // Keeps digits only and caps the result at 8 characters; "1,500 L" becomes "1500",
                // and "123456789" becomes "12345678".
                val digits = StringBuilder()
                for (ch in (value as MutableState<String>).value) {
                    if (ch.isDigit()) {
                        digits.append(ch)
                    }
                }
                val newDigits = digits.toString()
                
                val flowState = pageViewModel.mutableState
                while (true) {
                    val current = flowState.value
                    val filterSetupUiState = current as FilterSetupUiState
                    val copy = filterSetupUiState.copy(capacityLiters = newDigits.take(8))
                    if (flowState.compareAndSet(current, copy)) {
                        break
                    }
                }

                (state as MutableState<Boolean>).value = false
            }
            // Forwards the cartridge id to the dispatcher, then clears the flag.
            14 -> {
                (receiver as InputCallbackDispatcher).invoke((value as FilterCartridge).cartridgeId)
                (state as MutableState<Boolean>).value = false
            }
            // Passes state as the first argument and value as the second.
            15 -> {
                (receiver as RegenViewModel).startRegeneration(state as String, value as String)
            }
            16 -> {
                val osType = state as String
                (receiver as PageListViewModel).load((value as MutableIntState).intValue, osType)
            }
            // Applies the same rule as case 5, but raises the flag through
            // AppScreens.setStateValue.
            17 -> {
                val uiState = receiver as RegenScheduleUiState
                val onNavigate = value as NavigationLambda
                val flagState = state as MutableState<Boolean>
                if (!uiState.isSaving) {
                    if (uiState.isDirty) {
                        AppScreens.setStateValue(flagState, true)
                    } else {
                        onNavigate.invoke()
                    }
                }
            }
            18 -> {
                val controlId = state as String
                (receiver as PointsViewModel).fetchPoints((value as MutableState<PointsItem>).value.id, controlId)
            }
            // Hands the trimmed text to the callback, then clears the flag.
            19 -> {
                val trimmed = (value as MutableState<String>).value.trim()
                (receiver as Function1<String, Unit>).invoke(trimmed)
                (state as MutableState<Boolean>).value = false
            }
            // Copies linePressureBar into the edit state before setting the flag to true.
            20 -> {
                (value as MutableState<Any?>).value = (receiver as RegenScheduleUiState).linePressureBar
                (state as MutableState<Boolean>).value = true
            }
            21 -> {
                val trimmedText = (value as MutableState<String>).value.trim()
                // Text that is empty after trimming is replaced with "3.5", so "  " dispatches
                // "3.5".
                val finalValue = if (trimmedText.length == 0) "3.5" else trimmedText
                (receiver as InputCallbackDispatcher).invoke(finalValue)
                (state as MutableState<Boolean>).value = false
            }
            22 -> {
                // Sets the scroll state to 2 only when both a brand option and a text have been
                // chosen.
                if ((receiver as MutableState<ValveBrandOptionDto?>).value != null && (value as MutableState<String?>).value != null) {
                    DeviceWizardUi.setScrollValue(state as MutableIntState, 2)
                }
            }
            23 -> {
                // Dismisses the keyboard before navigating.
                dismissKeyboard(value as FocusManager, state as SoftwareKeyboardController)
                (receiver as NavigationLambda).invoke()
            }
            24 -> {
                val list = value as List<*>
                val selectedIds = receiver as MutableState<Set<String>>
                // Uses the first id in the set's iteration order; no selection, no matching line
                // or a null storeId means the callback is not called.
                val selectedId = selectedIds.value.firstOrNull()

                var storeId: Any? = null
                if (selectedId != null) {
                    val lineForCarrier = list.find { (it as MarketplaceCartLine).id == selectedId } as MarketplaceCartLine?
                    if (lineForCarrier != null) {
                        storeId = lineForCarrier.storeId
                    }
                }
                if (storeId != null) {
                    (state as Function1<Any?, Unit>).invoke(storeId)
                }
            }
            // Calls the remove callback, then assigns a new set without the id, so observers of
            // the selection state see the change.
            25 -> {
                val onRemove = receiver as ViewModelActionLambda
                val id = (value as MarketplaceCartLine).id
                onRemove.invoke(id)
                val selectedIds = state as MutableState<Set<String>>
                selectedIds.value = selectedIds.value - id
            }
            26 -> {
                val secondText = state as MutableState<String>
                val firstText = value as MutableState<String>
                // Calls the callback only when both texts are non-blank, passing the value text
                // first and the state text second.
                if (!firstText.value.isBlank() && !secondText.value.isBlank()) {
                    (receiver as Function2<String, String, Unit>).invoke(firstText.value, secondText.value)
                }
            }
            // Stores the chosen recipient, then clears the flag.
            27 -> {
                (value as MutableState<CheckoutSavedRecipient>).value = receiver as CheckoutSavedRecipient
                (state as MutableState<Boolean>).value = false
            }
            28 -> {
                // Clears the state to null before the callback receives the order id.
                val orderId = (receiver as OrderDto).id
                (state as MutableState<String?>).value = null
                (value as Function1<String, Unit>).invoke(orderId)
            }
            else -> {
                val cartLine = receiver as MarketplaceCartLine?
                if (cartLine != null) {
                    val product = value as ProductDto?
                    val cartViewModel = state as CartViewModel
                    // Adds one only while the quantity is below stock: quantity 4 with stock 5
                    // becomes 5, and quantity 5 stays as it is; a null line or product does
                    // nothing.
                    if (product != null && cartLine.quantity < product.stockQuantity) {
                        cartViewModel.updateQuantity(cartLine.quantity + 1, cartLine.id)
                    }
                }
            }
        }
        return Unit
    }
}
