/*
 * Supplies three secondary constructors of DeviceActionsLambda3 (cases 2, 7 and 5) and the invoke
 * branches for caseId 0, 1, 2, 4, 5 and 7. Each constructor reorders its typed parameters into the
 * primary constructor's slot order and fixes caseId, so a slot holds different kinds of value in
 * each case and each branch casts it back. Most branches set Compose state first and then hand the
 * work to a coroutine block or a view model call, so the UI shows the busy or cleared state before
 * any result arrives.
 */
package app.device.ui

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import kotlinx.coroutines.CoroutineScope

// Moved aside from DeviceActionsLambda3.kt (not a first-commit file of its own), see README: the constructors of
// cases 2, 7 and 5 and the cases 0, 1, 2 (one piece), 4, 5 and 7 of invoke's when (caseId).
// The file's imports of them: android.content.Context, androidx.compose.runtime.State,
// androidx.lifecycle.viewModelScope, app.di.AppContainer, app.marketplace.MarketplaceRepository,
// app.shop.ui.ResetRegenerationAction, app.navigation.DeviceNavigateCallback, app.marketplace.OrderDto,
// app.screens.ScreenDefaults, app.sync.SyncCallback, kotlinx.coroutines.launch.

    constructor(
        wizardViewModel: DeviceWizardViewModel,
        device: DeviceDto,
        dialogState: MutableState<*>,
        deviceViewModel: DeviceViewModel,
        navigation: NavigationLambda,
        errorState: MutableState<*>
    ) : this(deviceViewModel, device, dialogState, errorState, wizardViewModel, navigation, 2)

    /**
     * Maps scope to dependency, repository to deviceRef, firstState to stateOne, secondState to
     * stateTwo, resetAction to stateThree and order to stateFour; branch 7 casts the slots back in
     * exactly this layout, so reordering either side makes the casts fail at run time.
     */
    constructor(
        scope: CoroutineScope,
        firstState: MutableState<*>,
        repository: MarketplaceRepository,
        resetAction: ResetRegenerationAction,
        order: OrderDto,
        secondState: MutableState<*>
    ) : this(scope, repository, firstState, secondState, resetAction, order, 7)

    /**
     * Puts scope in dependency, appContainer in deviceRef, and retryState, uploadState, errorState
     * and onDone in stateOne to stateFour, the layout that branch 5 casts back.
     */
    constructor(
        scope: CoroutineScope,
        retryState: MutableState<*>,
        uploadState: MutableState<*>,
        errorState: MutableState<*>,
        appContainer: AppContainer,
        onDone: () -> Unit
    ) : this(scope, appContainer, retryState, uploadState, errorState, onDone, 5)

    // in invoke's when (caseId):
            0 -> {
                val articlesError = stateThree as MutableState<String?>
                val userToken = stateTwo as State<Boolean>
                val clientSyncing = stateOne as MutableState<Boolean>
                DeviceScreenDefaults.itemSpacing
                // Acts as a re-entry guard: while a sync is running or the stateTwo flag is true,
                // a repeated call does nothing and no second coroutine starts.
                if (clientSyncing.value || userToken.value) {
                    return Unit
                }
                // Marks the sync as running and clears the earlier error before launching, so no
                // stale error shows while the request runs.
                clientSyncing.value = true
                articlesError.value = null
                val deviceVm = dependency as DeviceViewModel
                val devId = (deviceRef as DeviceDto).deviceId
                val userTokenSetter = SyncCallback(clientSyncing, stateFour as Context, userToken, articlesError, 1)
                // Runs on the view model's scope, so the work outlives the composition and is
                // cancelled only when the view model is cleared.
                deviceVm.viewModelScope.launch(
                    block = LaunchedActionBlock(
                        userTokenSetter, deviceVm, devId,
                        null, 3
                    )
                )
            }

            1 -> {
                // Resets four states before the request starts: busy becomes true, the stateTwo
                // text and stateFour id become null and the stateThree flag becomes false;
                // StateResultCallback receives all four.
                val clientSyncing = stateOne as MutableState<Boolean>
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

            /**
             * Turns the stateOne flag off, then asks the wizard view model to process the device
             * id with a navigation callback and a StateUpdateLambda bound to the stateTwo text.
             */
            2 -> {
                val clientSyncing = stateOne as MutableState<Boolean>
                DeviceListDefaults.items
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

            4 -> {
                // Updates the holder and re-registers its entry when the saver or key changed
                val asyncActions = dependency as g1.a_2
                val effectiveNav = deviceRef as Saver<Any?, Any>
                val currentNav = stateOne as SaveableStateRegistry
                val orderId = stateTwo as String
                val stateRef = stateFour as Array<Any?>
                val newActions = asyncActions.b
                // Compares by identity, so a distinct registry instance triggers recreation even
                // if it is equal to the stored one.
                var needsRecreate = newActions !== currentNav
                if (needsRecreate) {
                    asyncActions.b = currentNav
                }
                // Example: with the same registry instance but a key that changes from "a" to "b",
                // this check alone sets needsRecreate.
                if (asyncActions.c != orderId) {
                    asyncActions.c = orderId
                    needsRecreate = true
                }
                asyncActions.a = effectiveNav
                asyncActions.d = stateThree
                asyncActions.e = stateRef
                val old = asyncActions.f
                // Returns early when nothing is stored in f or nothing changed; otherwise R() is
                // called on the old value, f is cleared, and then d() runs, in that order.
                if (old == null || !needsRecreate) {
                    return Unit
                }
                (old as ah.s0_2).R()
                asyncActions.f = null
                asyncActions.d()
            }


            /**
             * Resets retry, marks the upload as in progress and clears the old error before
             * launching; the block receives the same upload and error states.
             */
            5 -> {
                val isRetrying = stateOne as MutableState<Boolean>
                ScreenDefaults.index
                isRetrying.value = false
                val isUploading = stateTwo as MutableState<Boolean>
                isUploading.value = true
                val deleteError = stateThree as MutableState<String?>
                deleteError.value = null
                (dependency as CoroutineScope).launch(
                    block = LaunchedActionBlock(
                        deviceRef as AppContainer, stateFour as () -> Unit,
                        isUploading, deleteError, null, 9
                    )
                )
            }

            /**
             * Unlike the other launching branches, this one changes no state before it launches
             * MarketplaceLaunchBlock on the given scope.
             */
            7 -> {
                val devicesUiState = stateOne as MutableState<String?>
                val articlesError = deviceRef as MarketplaceRepository
                val deviceError = stateThree as ResetRegenerationAction
                val errorMessage = stateFour as OrderDto
                val userToken = stateTwo as MutableState<Boolean>
                (dependency as CoroutineScope).launch(
                    block = MarketplaceLaunchBlock(
                        devicesUiState, articlesError, deviceError,
                        errorMessage,
                        userToken, null, 7
                    )
                )
            }

