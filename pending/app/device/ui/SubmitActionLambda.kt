/*
 * Runs a submit button's action in one of two modes, chosen by kind: saving regeneration settings
 * through RegenSettingsViewModel, or starting a plan payment. Both constructors store their
 * arguments in the same untyped fields, so what a field holds and its runtime type depend on kind,
 * and invoke casts them back. The settings mode reads several Compose states, picks a layered or a
 * softener save block, and launches it in the view model's scope with success and error callbacks.
 * The payment mode checks the consent flag, updates the loading, error and status states, then
 * launches StartPaymentBlock in the given coroutine scope.
 */
package app.device.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.billing.BillingPlanDto
import app.common.IntStateSetter
import app.di.AppContainer
import app.payment.StartPaymentBlock
import app.settings.SettingsLookup
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitActionLambda : Lambda<Unit>, Function0<Unit> {
    /**
     * The payment constructor sets this to 1 and the settings constructor sets it to 0; invoke
     * treats every value other than 0 as payment.
     */
    val kind: Int
    val owner: Any?
    val payload: Any?
    val selectedBrand: MutableState<*>
    /**
     * Settings mode reads it as the plan code string; payment mode writes the error text into it.
     */
    val errorMessage: MutableState<*>
    /**
     * Settings mode reads a second required string from it; payment mode stores a Boolean busy
     * flag here.
     */
    val loading: MutableState<*>
    val status: MutableState<*>
    val session: Any?
    val layerKgState: MutableState<*>
    /**
     * In settings mode it selects the layered save over the softener save; in payment mode it is
     * only forwarded to StartPaymentBlock.
     */
    val autoRenewEnabled: Boolean
    val onComplete: Any?
    val context: Any?
    val waterVolumeState: MutableState<*>
    val resinState: MutableState<*>
    val saltStockState: MutableState<*>
    val nameState: MutableState<*>
    val errorState: MutableState<*>

    /**
     * Payment constructor: owner is the chosen plan, payload is the scope to launch in, and
     * session is the container handed to StartPaymentBlock.
     */
    constructor(
        owner: BillingPlanDto?,
        payload: CoroutineScope,
        selectedBrand: MutableState<*>,
        errorMessage: MutableState<*>,
        loading: MutableState<*>,
        status: MutableState<*>,
        session: AppContainer,
        layerKgState: MutableState<*>,
        autoRenewEnabled: Boolean,
        onComplete: () -> Unit,
        context: Context,
        waterVolumeState: MutableState<*>,
        resinState: MutableState<*>,
        saltStockState: MutableState<*>,
        nameState: MutableState<*>,
        errorState: MutableState<*>
    ) : super(0) {
        this.kind = 1
        this.owner = owner
        this.payload = payload
        this.selectedBrand = selectedBrand
        this.errorMessage = errorMessage
        this.loading = loading
        this.status = status
        this.session = session
        this.layerKgState = layerKgState
        this.autoRenewEnabled = autoRenewEnabled
        this.onComplete = onComplete
        this.context = context
        this.waterVolumeState = waterVolumeState
        this.resinState = resinState
        this.saltStockState = saltStockState
        this.nameState = nameState
        this.errorState = errorState
    }

    /**
     * Settings constructor: session, onComplete and context arrive as MutableIntState and are read
     * with intValue in invoke, so those casts hold only when kind is 0.
     */
    constructor(
        autoRenewEnabled: Boolean,
        owner: RegenSettingsViewModel,
        payload: DeviceDto,
        selectedBrand: MutableState<*>,
        errorMessage: MutableState<*>,
        loading: MutableState<*>,
        status: MutableState<*>,
        layerKgState: MutableState<*>,
        session: MutableIntState,
        waterVolumeState: MutableState<*>,
        onComplete: MutableIntState,
        resinState: MutableState<*>,
        saltStockState: MutableState<*>,
        nameState: MutableState<*>,
        context: MutableIntState,
        errorState: MutableState<*>
    ) : super(0) {
        this.kind = 0
        this.autoRenewEnabled = autoRenewEnabled
        this.owner = owner
        this.payload = payload
        this.selectedBrand = selectedBrand
        this.errorMessage = errorMessage
        this.loading = loading
        this.status = status
        this.layerKgState = layerKgState
        this.session = session
        this.waterVolumeState = waterVolumeState
        this.onComplete = onComplete
        this.resinState = resinState
        this.saltStockState = saltStockState
        this.nameState = nameState
        this.context = context
        this.errorState = errorState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val resultState = onComplete as MutableIntState
                val sessionState = session as MutableIntState
                val viewModel = owner as RegenSettingsViewModel
                // Brand, plan code and the saved string must all be non-null; if any is missing,
                // the click does nothing and shows no error.
                val current = selectedBrand.value as ValveBrandOptionDto?
                if (current != null) {
                    val planCode = errorMessage.value as String?
                    if (planCode != null) {
                        val saved = loading.value as String?
                        if (saved != null) {
                            if (autoRenewEnabled) {
                                val tagB = current.name
                                val sessionA = status.value as List<*>
                                val sessionB = layerKgState.value as List<*>
                                val ctxA = sessionState.intValue
                                // The cast to a non-null String throws if the water volume state
                                // holds null.
                                val waterVolume = waterVolumeState.value as String
                                // The layered path builds its callbacks from resultState with 3
                                // and resinState with 9; the softener path uses 4 and 10 instead.
                                val onSuccess = IntStateSetter(resultState, 3)
                                val onError = MutableStateCallback(9, resinState)
                                // Launching in viewModelScope ties the save to the view model's
                                // lifetime rather than to the composition's.
                                viewModel.viewModelScope.launch(
                                    block = SaveLayeredConfigBlock(
                                        waterVolume, tagB, planCode, saved, sessionA, sessionB, ctxA,
                                        viewModel, onSuccess, onError, null
                                    )
                                )
                            } else {
                                // The softener save also needs this state to be non-null;
                                // otherwise nothing is launched.
                                val stateA = saltStockState.value as String?
                                if (stateA != null) {
                                    val tagB = current.name
                                    val resinAmount = nameState.value as String
                                    val ctxB = (context as MutableIntState).intValue
                                    val saltStockKg = errorState.value as String
                                    // True when SettingsLookup.find returns null for
                                    // saltNominalStockKg in the device config.
                                    val serialNumber = SettingsLookup.find("saltNominalStockKg", (payload as DeviceDto).config) == null
                                    val ctxA = sessionState.intValue
                                    val waterVolume = waterVolumeState.value as String
                                    val onSuccess = IntStateSetter(resultState, 4)
                                    val onError = MutableStateCallback(10, resinState)
                                    viewModel.viewModelScope.launch(
                                        block = SaveSoftenerConfigBlock(
                                            waterVolume, resinAmount, saved, saltStockKg, tagB, planCode, stateA,
                                            ctxB, serialNumber, ctxA, viewModel, onSuccess, onError, null
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // A null plan makes the click a no-op.
                val plan = owner as BillingPlanDto?
                if (plan != null) {
                    // Consent flag: when it is false, the user gets the message asking them to
                    // tick the auto-renewal consent, and no payment starts.
                    val animationResult = selectedBrand.value as Boolean
                    if (!animationResult) {
                        (errorMessage as MutableState<Any?>).value = "Отметьте согласие на автоматическое продление"
                    } else {
                        (loading as MutableState<Any?>).value = true
                        (errorMessage as MutableState<Any?>).value = null
                        (status as MutableState<Any?>).value = "Готовим оплату..."
                        (payload as CoroutineScope).launch(
                            block = StartPaymentBlock(
                                session as AppContainer,
                                plan,
                                layerKgState,
                                autoRenewEnabled,
                                onComplete as () -> Unit,
                                context as Context,
                                waterVolumeState,
                                status,
                                loading,
                                resinState,
                                errorMessage,
                                saltStockState,
                                nameState,
                                errorState,
                                null
                            )
                        )
                    }
                }
            }
        }
    }
}
