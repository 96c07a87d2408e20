/*
 * Packs four unrelated callbacks behind one Function1, chosen by variant. Each public constructor
 * fixes variant to a value from 0 to 3 and stores its arguments in the same untyped slots. invoke
 * casts the slots back to the types that constructor took: variant 0 starts a photo upload, 1
 * turns biometric login on or off, 2 hands a non-empty list of uris to a coroutine, and 3 places
 * two Placeables with an overflow-corrected offset. The slot a value lands in differs per
 * constructor, so any change to a constructor's argument order must be mirrored in the matching
 * branch of invoke.
 */
package app.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.auth3.BiometricPromptHelper
import app.checkout.StateUpdateLambda
import app.data.dto.ServiceClient
import app.data.dto.ServiceEngineerSettingsDto
import app.device.ui.LoadRangeLambda
import app.device.ui.StateUpdateLambda2
import app.storage.SecureSessionStore
import app.ui.screens.AppScreens
import com.garvabex.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Only the secondary constructors set variant; any value other than 0, 1 or 2 falls through to the
 * placement branch.
 */
class UiEventHandler private constructor(
    private val variant: Int,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val activity: Any?,
    private val permissionContext: Any?,
    private val callback: Any?
): Function1<Any?, Unit> {
    /**
     * scope goes into activity, context into permissionContext and repository into callback, and
     * branch 0 reads them from there.
     */
    constructor(
        scope: CoroutineScope,
        stateA: MutableState<Boolean>,
        context: Context,
        repository: ServiceClient,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        stateD: MutableState<Any?>
    ) : this(0, stateA, stateB, stateC, stateD, scope, context, repository)

    constructor(
        activity: MainActivity?,
        permissionContext: SecureSessionStore,
        callback: Function0<Unit>,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        stateD: MutableState<Any?>
    ) : this(1, stateA, stateB, stateC, stateD, activity, permissionContext, callback)

    /**
     * Slots shift here: stateD is stored as stateA, and stateA to stateC each move one slot right.
     * Branch 2 reads them back so that LoadRangeLambda receives stateA, stateB, stateC and stateD
     * in this constructor's order.
     */
    constructor(
        scope: CoroutineScope,
        stateA: Function1<Any?, Unit>,    
        stateB: Function1<Any?, Unit>,
        stateC: List<*>,    
        stateD: MutableState<Any?>,
        callback: List<*>,    
        permissionContext: Context
    ) : this(2, stateD, stateA, stateB, stateC, scope, permissionContext, callback)

    constructor(
        activity: Placeable,
        stateA: MeasureScope,
        stateB: Placeable,
        stateC: MutableFloatState,
        stateD: MutableFloatState,
        permissionContext: MutableFloatState,
        callback: MutableFloatState
    ) : this(3, stateA, stateB, stateC, stateD, activity, permissionContext, callback)

    override fun invoke(param: Any?): Unit {
        when (this.variant) {
            0 -> {
                // A null param launches nothing; otherwise the upload runs in a new coroutine of
                // the stored scope, so invoke returns before the upload finishes.
                if (param != null) {
                    (this.activity as CoroutineScope).launch {
                        PhotoUploadTask(
                            loadingState = this@UiEventHandler.stateA as MutableState<Boolean>,
                            context = this@UiEventHandler.permissionContext as Context,
                            imageUri = param as Uri,
                            repository = this@UiEventHandler.callback as ServiceClient,
                            photoState = this@UiEventHandler.stateB as MutableState<ServiceEngineerSettingsDto?>,
                            urlState = this@UiEventHandler.stateC as MutableState<String?>,
                            messageState = this@UiEventHandler.stateD as MutableState<String?>
                        ).run()
                    }
                }
            }
            1 -> {
                val activity = this.activity as MainActivity?
                val enable = param as Boolean
                // The local names differ from the slot names: stateD becomes messageState, stateC
                // becomes errorMessageState and stateB becomes errorState, while stateA is read
                // below as the PIN check.
                val messageState = this.stateD as MutableState<Boolean>
                val onSuccess = this.callback as Function0<Unit>
                val authManager = this.permissionContext as SecureSessionStore
                val errorMessageState = this.stateC as MutableState<Boolean>
                val errorState = this.stateB as MutableState<String?>

                if (enable) {
                    // Enabling biometric
                    if (!(this.stateA as MutableState<Any?>).value.let { it as Boolean }) {
                        // No PIN set - ask user to set it first
                        errorState.value = "Сначала задайте PIN ниже"
                        errorMessageState.value = true
                    } else if (activity != null) {
                        // Check whether biometric authentication is available
                        val canAuthenticate = ah.s0_2(ib.b_2(activity, 2)).l()
                        if (canAuthenticate == 0) {
                            // Available - show biometric prompt
                            BiometricPromptHelper.showBiometricPrompt(
                                activity = activity,
                                title = "Включить вход по биометрии",
                                onSuccess = StateUpdateLambda(
                                    authManager,
                                    onSuccess,
                                    messageState,
                                    14
                                ),
                                onError = StateUpdateLambda2(
                                    this.stateB as MutableState<Any?>,
                                    this.stateC as MutableState<Any?>,
                                    19
                                )
                            )
                        } else {
                            // Not available - show friendly message
                            errorState.value = "Биометрия недоступна на этом устройстве"
                            errorMessageState.value = true
                        }
                    } else {
                        errorState.value = "Биометрия недоступна на этом устройстве"
                        errorMessageState.value = true
                    }
                } else {
                    // Turning biometrics off needs no PIN or prompt: messageState and the stored
                    // setting are cleared, and onSuccess runs at once.
                    messageState.value = false
                    authManager.setBiometricEnabled(false)
                    onSuccess()
                }
            }
            2 -> {
                val uris = param as List<*>
                // An empty list starts no coroutine.
                if (!uris.isEmpty()) {
                    (this.activity as CoroutineScope).launch(
                        block = LoadRangeLambda(
                            this.stateB as Function1<Any?, Unit>,
                            this.stateC as Function1<Any?, Unit>,
                            this.stateD as List<*>,
                            this.stateA as MutableState<Any?>,
                            uris,
                            this.callback as List<*>,
                            this.permissionContext as Context,
                            null,
                            9
                        )
                    )
                }
            }
            else -> {
                val placementScope = param as Placeable.PlacementScope
                val measuredItem = this.stateB as Placeable
                val anchored = this.activity as Placeable
                val density = this.stateA as MeasureScope
                // When anchored.a exceeds density.h0(w0.a_2.b), the horizontal and vertical
                // anchors come from t0.a0_2.b and t0.a0_2.c; otherwise both use t0.a0_2.d.
                val isWide = anchored.a > density.h0(w0.a_2.b)
                val horizontalAnchor = if (isWide) t0.a0_2.b else t0.a0_2.d
                val verticalAnchor = if (isWide) t0.a0_2.c else t0.a0_2.d
                // measuredItem is passed at offset 0, 0 before anchored, whose offset is computed
                // from measuredItem.a and the anchors.
                g2.u0_2.f(placementScope, measuredItem, 0, 0)
                val baseX = measuredItem.a - density.h0(horizontalAnchor)
                val baseY = density.h0(verticalAnchor) + -anchored.b
                // bottom and right add the stored float values to the base offset, and right also
                // adds anchored.a.
                val bottom = (this.stateC as MutableFloatState).e() + baseY
                val right = (this.stateD as MutableFloatState).e() + baseX + anchored.a
                val overflowX = (this.permissionContext as MutableFloatState).e() - right
                val overflowY = bottom - (this.callback as MutableFloatState).e()
                // Shift back inside the bounds given by the float states when overflowing
                val x = if (overflowX < 0.0f) baseX + AppScreens.roundFloatToInt(overflowX) else baseX
                val y = if (overflowY < 0.0f) baseY - AppScreens.roundFloatToInt(overflowY) else baseY
                g2.u0_2.f(placementScope, anchored, x, y)
            }
        }

        return Unit
    }
}
