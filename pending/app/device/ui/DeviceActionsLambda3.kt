package app.device.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.storage.SecureSessionStore
import app.di.AppContainer
import app.marketplace.MarketplaceRepository
import app.marketplace.ProductDto
import app.shop.ui.ResetRegenerationAction
import app.navigation.DeviceNavigateCallback
import app.marketplace.OrderDto
import app.screens.ScreenDefaults
import app.security.PinHasher
import app.sync.SyncCallback
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Single no-arg action that dispatches on caseId. The six slots are untyped, and each case casts
 * them back to what its constructor stored, so a slot means something different in every case. A
 * mismatched caseId and slot layout fails with ClassCastException.
 */
internal class DeviceActionsLambda3(
    private val dependency: Any?,
    private val deviceRef: Any?,
    private val stateOne: Any?,
    private val stateTwo: Any?,
    private val stateThree: Any?,
    private val stateFour: Any?,
    private val caseId: Int
) : Function0<Any?> {

    /**
     * Builds case 2. The argument order differs from the slot order: deviceViewModel goes to
     * dependency, dialogState to stateOne, errorState to stateTwo, wizardViewModel to stateThree
     * and navigation to stateFour.
     */
    constructor(
        wizardViewModel: DeviceWizardViewModel,
        device: DeviceDto,
        dialogState: MutableState<*>,
        deviceViewModel: DeviceViewModel,
        navigation: NavigationLambda,
        errorState: MutableState<*>
    ) : this(deviceViewModel, device, dialogState, errorState, wizardViewModel, navigation, 2)

    /**
     * Builds case 7: scope, repository, firstState, secondState, resetAction and order fill the
     * slots in that order.
     */
    constructor(
        scope: ng.e_2,
        firstState: MutableState<*>,
        repository: MarketplaceRepository,
        resetAction: ResetRegenerationAction,
        order: OrderDto,
        secondState: MutableState<*>
    ) : this(scope, repository, firstState, secondState, resetAction, order, 7)

    /**
     * Builds case 5: scope, appContainer, retryState, uploadState, errorState and onDone fill the
     * slots in that order.
     */
    constructor(
        scope: ng.e_2,
        retryState: MutableState<*>,
        uploadState: MutableState<*>,
        errorState: MutableState<*>,
        appContainer: AppContainer,
        onDone: () -> Unit
    ) : this(scope, appContainer, retryState, uploadState, errorState, onDone, 5)

    /**
     * Builds case 3. The slots are reordered so that case 3 clears productState, flagState,
     * textState, secondFlagState, secondTextState and thirdTextState in that order, matching the
     * parameter order here.
     */
    constructor(
        productState: MutableState<*>,
        flagState: MutableState<*>,
        textState: MutableState<*>,
        secondFlagState: MutableState<*>,
        secondTextState: MutableState<*>,
        thirdTextState: MutableState<*>
    ) : this(secondFlagState, secondTextState, productState, flagState, textState, thirdTextState, 3)

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val articlesError = stateThree as MutableState<String?>
                val userToken = stateTwo as State<Boolean>
                val clientSyncing = stateOne as MutableState<Boolean>
                DeviceScreenDefaults.itemSpacing
                // Re-entry guard: a tap while a sync is running, or while the stateTwo flag is
                // true, does nothing.
                if (clientSyncing.value || userToken.value) {
                    return Unit
                }
                // The busy flag is set before launching, so a second tap arriving before the
                // coroutine starts is still rejected.
                clientSyncing.value = true
                articlesError.value = null
                val deviceVm = dependency as DeviceViewModel
                val devId = (deviceRef as DeviceDto).deviceId
                val userTokenSetter = SyncCallback(clientSyncing, stateFour as Context, userToken, articlesError, 1)
                deviceVm.viewModelScope.launch(
                    block = LaunchedActionBlock(
                        userTokenSetter, deviceVm, devId,
                        null, 3
                    )
                )
            }

            1 -> {
                val clientSyncing = stateOne as MutableState<Boolean>
                // All four states are reset before the request starts, so results from an earlier
                // run are not shown.
                clientSyncing.value = true
                val userToken = stateTwo as MutableState<String?>
                userToken.value = null
                val errorMessage = stateThree as MutableState<Boolean>
                errorMessage.value = false
                val deviceId = stateFour as MutableState<String?>
                deviceId.value = null
                val deviceVm = dependency as DeviceViewModel
                val devId = deviceRef as DeviceDto
                val userTokenSetter = StateResultCallback(clientSyncing, userToken, deviceId, errorMessage, 0)
                deviceVm.viewModelScope.launch(
                    block = DeviceRequestBlock(
                        deviceVm, devId, userTokenSetter,
                        null, 1
                    )
                )
            }

            2 -> {
                val clientSyncing = stateOne as MutableState<Boolean>
                DeviceListDefaults.items
                // The dialog flag is cleared before processDevice runs. Errors go to errorState
                // through the StateUpdateLambda.
                clientSyncing.value = false
                val wlrViewModel = stateThree as DeviceWizardViewModel
                val devId = deviceRef as DeviceDto
                val sheetViewModel = StateUpdateLambda(15, stateTwo as MutableState<String?>)
                wlrViewModel.processDevice(
                    devId.deviceId, DeviceNavigateCallback(
                        dependency as DeviceViewModel,
                        devId, stateFour as NavigationLambda,
                        7
                    ), sheetViewModel
                )
            }

            3 -> {
                // Clears the first state that is set, in priority order
                val devicesUiState = stateFour as MutableState<String?>
                val deviceError = deviceRef as MutableState<String?>
                val sheetViewModel = dependency as MutableState<Boolean>
                val clientSyncing = stateThree as MutableState<String?>
                val articlesError = stateTwo as MutableState<Boolean>
                val userToken = stateOne as MutableState<ProductDto?>
                // Only one state is cleared per call, so repeated calls peel them off one at a
                // time. If nothing is set, the call has no effect.
                if (userToken.value != null) {
                    userToken.value = null
                    return Unit
                }
                if (articlesError.value) {
                    articlesError.value = false
                    return Unit
                }
                if (clientSyncing.value != null) {
                    clientSyncing.value = null
                    return Unit
                }
                if (sheetViewModel.value) {
                    sheetViewModel.value = false
                    return Unit
                }
                if (deviceError.value != null) {
                    deviceError.value = null
                    return Unit
                }
                if (devicesUiState.value != null) {
                    devicesUiState.value = null
                    return Unit
                }
            }

            4 -> {
                // Updates the holder and re-registers its entry when the saver or key changed
                val asyncActions = dependency as g1.a_2
                val effectiveNav = deviceRef as g1.m_2
                val currentNav = stateOne as g1.j
                val orderId = stateTwo as String
                val stateRef = stateFour as Array<Any?>
                val newActions = asyncActions.b
                // The saver is compared by reference and the key by equals. Either change forces
                // re-registration.
                var needsRecreate = newActions !== currentNav
                if (needsRecreate) {
                    asyncActions.b = currentNav
                }
                if (asyncActions.c != orderId) {
                    asyncActions.c = orderId
                    needsRecreate = true
                }
                asyncActions.a = effectiveNav
                asyncActions.d = stateThree
                asyncActions.e = stateRef
                val old = asyncActions.f
                // With no previous entry, or with nothing changed, only the fields are refreshed.
                if (old == null || !needsRecreate) {
                    return Unit
                }
                (old as ah.s0_2).R()
                asyncActions.f = null
                asyncActions.d()
            }


            5 -> {
                val isRetrying = stateOne as MutableState<Boolean>
                ScreenDefaults.index
                // Flags are set before launching. The block receives isUploading and deleteError
                // directly.
                isRetrying.value = false
                val isUploading = stateTwo as MutableState<Boolean>
                isUploading.value = true
                val deleteError = stateThree as MutableState<String?>
                deleteError.value = null
                (dependency as ng.e_2).launch(
                    block = LaunchedActionBlock(
                        deviceRef as AppContainer, stateFour as () -> Unit,
                        isUploading, deleteError, null, 9
                    )
                )
            }

            6 -> {
                val deviceError = stateThree as MutableState<String>
                val errorMessage = stateOne as MutableState<String?>
                // The stale message is cleared first, so a successful save shows only the final
                // message.
                errorMessage.value = null
                val replacements = stateTwo as MutableState<String>
                // The length is counted in characters: "123" is rejected, and "1234" passes on to
                // the match check.
                if (replacements.value.length < 4) {
                    errorMessage.value = "PIN должен быть минимум 4 цифры"
                    return Unit
                }
                // Both entries must be equal: "1234" against "1243" is rejected, and nothing is
                // written.
                if (replacements.value != deviceError.value) {
                    errorMessage.value = "PIN не совпадает"
                    return Unit
                }
                val prefs = dependency as SecureSessionStore
                val codec = replacements.value
                // Only the hash is persisted, under "pinHash". apply() writes asynchronously and
                // does not report failure.
                val key = PinHasher.hash(codec)
                val editor = prefs.prefs.edit() as l5.a_2
                editor.putString("pinHash", key)
                editor.apply()
                // Both input fields are emptied after saving, so the plain PIN does not stay in
                // the UI state.
                replacements.value = ""
                deviceError.value = ""
                val needsRefresh = stateFour as MutableState<Boolean>
                needsRefresh.value = true
                errorMessage.value = "PIN сохранён"
                val callback = deviceRef as () -> Unit
                callback()
            }

            7 -> {
                val devicesUiState = stateOne as MutableState<String?>
                val articlesError = deviceRef as MarketplaceRepository
                val deviceError = stateThree as ResetRegenerationAction
                val errorMessage = stateFour as OrderDto
                val userToken = stateTwo as MutableState<Boolean>
                (dependency as ng.e_2).launch(
                    block = MarketplaceLaunchBlock(
                        devicesUiState, articlesError, deviceError,
                        errorMessage,
                        userToken, null, 7
                    )
                )
            }

            else -> {
                // Every caseId not matched above, including 8 and higher, lands here. It is the
                // only branch that returns a value instead of Unit.
                return t0.c3_2(
                    dependency as Long?,
                    deviceRef as Long?,
                    stateOne as Long?,
                    stateTwo as dg.k,
                    0,
                    stateThree as t0.x6,
                    stateFour as Locale
                )
            }
        }
        return Unit
    }
}
