/*
 * Fills a lazy list with the entries of a device detail screen, choosing them by the device's type
 * string. A valve gets a fixed sequence of cards, some gated by the oxidizer check, the online
 * flag, a recalibration flag on its inline board and the linked device's role. A filter gets a
 * short list built around a remaining value computed from the view model's device list. Any other
 * type gets one fallback entry. The many MutableState holders belong to the caller and are only
 * forwarded into card lambdas as references, so they stay shared with the caller across
 * recompositions.
 */
package app.device.ui

import android.content.Context
import app.device.ui2.DeviceWizardUi
import app.device.codec.FilterRemainingCalculator
import com.garvabex.app.data.device.DeviceDto
import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * All inputs are fixed at construction and only read inside invoke; nothing here writes to any of
 * the state holders.
 */
class DeviceScreenLazyContent(
    val device: DeviceDto,
    val linkedDevice: DeviceDto,
    val viewModel: DeviceViewModel,
    val onConnect: DeviceHistoryLambda,
    val pairingState: NavigationLambda,
    val pairingAction: NavigationRoutes,
    val removeAction: NavigationRoutes,
    val isEditable: Boolean,
    val isSaving: Boolean,
    val nameState: androidx.compose.runtime.MutableState<Int>,
    val selectedIndex: Int?,
    val isEnabled: Boolean,
    val titleState: androidx.compose.runtime.MutableState<Boolean>,
    val onSelect: DeviceHistoryLambda,
    val firstState: androidx.compose.runtime.MutableState<Boolean>,
    val secondState: androidx.compose.runtime.MutableState<Boolean>,
    val thirdState: androidx.compose.runtime.MutableState<Boolean>,
    val fourthState: androidx.compose.runtime.MutableState<Boolean>,
    val fifthState: androidx.compose.runtime.MutableState<Boolean>,
    val sixthState: androidx.compose.runtime.MutableState<Boolean>,
    val seventhState: androidx.compose.runtime.MutableState<Long?>,
    val eighthState: androidx.compose.runtime.MutableState<Boolean>,
    val ninthState: androidx.compose.runtime.MutableState<Boolean>,
    val appContext: Context,
    val onBoardSelect: DeviceHistoryLambda,
    val filterStateD: androidx.compose.runtime.MutableState<Boolean>,
    val filterStateE: androidx.compose.runtime.MutableState<String?>,
    val filterStateF: androidx.compose.runtime.MutableState<Boolean>,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    // Each item call appends one entry in call order with no key or content type, so entries are
    // matched by position. For example, an online non-oxidizer valve with no recalibration flag
    // and a linked role of "device" yields 9 entries, while an oxidizer valve that needs
    // recalibration and has another linked role yields 8.
    override fun invoke(scope: LazyListScope) {
        val lazyScope = scope
        val currentDevice = device
        // The type test is exact string equality, so a different casing or any other value falls
        // through to the filter check and then to the fallback.
        val isValve = currentDevice.type == "valve"
        val removeAction = this.removeAction
        val viewModelRef = viewModel
        if (isValve) {
            // An oxidizer valve skips only the three entries inside this block; everything from
            // the kind 3 entry onward is shown for every valve.
            if (!DeviceWizardUi.isOxidizer(currentDevice)) {
                lazyScope.item(
                    key = null,
                    contentType = null,
                    content = f1.a_2(
                        DeviceScreenContent(
                            device = currentDevice,
                            viewModel = viewModelRef,
                            actionOnEdit = onConnect,
                            kind = 1
                        ),
                        true,
                        -1500405788
                    )
                )
                // A null isOnline counts as offline here, because only an exact true passes.
                if (currentDevice.isOnline == true) {
                    lazyScope.item(
                        key = null,
                        contentType = null,
                        content = f1.a_2(
                            DeviceListItemContent(device = currentDevice, variant = 0),
                            true,
                            -1846432449
                        )
                    )
                }
                // This entry is built from pairingState and pairingAction rather than from the
                // view model and onConnect used for the kind 1 entry.
                lazyScope.item(
                    key = null,
                    contentType = null,
                    content = f1.a_2(
                        DeviceScreenContent(
                            device = currentDevice,
                            viewModel = pairingState,
                            actionOnEdit = pairingAction,
                            kind = 2
                        ),
                        true,
                        -978836709
                    )
                )
            }
            // The kind 3 entry uses the removeAction captured above, which is the same action the
            // filter path hands to ScreenSlotLambda.
            lazyScope.item(
                key = null,
                contentType = null,
                content = f1.a_2(
                    DeviceScreenContent(
                        device = currentDevice,
                        viewModel = viewModelRef,
                        actionOnEdit = removeAction,
                        kind = 3
                    ),
                    true,
                    1543285961
                )
            )
            // RegenCardLambda receives the editing flags, the selection, the view model and every
            // numbered state holder as references, so anything it does to them acts on the
            // caller's holders.
            lazyScope.item(
                key = null,
                contentType = null,
                content = f1.a_2(
                    RegenCardLambda(
                        isEditable = isEditable,
                        isSaving = isSaving,
                        nameState = nameState,
                        viewModelRef = viewModelRef,
                        deviceSnapshot = currentDevice,
                        selectedRegenBySection5 = selectedIndex,
                        isAnyFieldEditing = isEnabled,
                        titleState = titleState,
                        selectedBoard = onSelect,
                        firstState = firstState,
                        secondState = secondState,
                        thirdState = thirdState,
                        fourthState = fourthState,
                        fifthState = fifthState,
                        sixthState = sixthState,
                        seventhState = seventhState,
                        eighthState = eighthState,
                        ninthState = ninthState,
                        appContext = appContext
                    ),
                    true,
                    -1217627968
                )
            )
            lazyScope.item(
                key = null,
                contentType = null,
                content = f1.a_2(
                    DeviceContentLambda2(device = currentDevice, viewModel = viewModelRef, kind = 0),
                    true,
                    873901569
                )
            )
            // The safe call makes a missing inlineBoard skip this entry, exactly as a false flag
            // would.
            if (currentDevice.inlineBoard?.optoRecalibrationRequired == true) {
                lazyScope.item(
                    key = null,
                    contentType = null,
                    content = f1.a_2(
                        DeviceContentLambda2(
                            device = currentDevice,
                            viewModel = viewModelRef,
                            kind = 2
                        ),
                        true,
                        -1332670181
                    )
                )
            }
            // The two static valve entries come as ready-made content from DateTimeUtils rather
            // than being built on each call.
            lazyScope.item(
                key = null,
                contentType = null,
                content = DateTimeUtils.valveFirstStaticItem
            )
            lazyScope.item(
                key = null,
                contentType = null,
                content = DateTimeUtils.valveSecondStaticItem
            )
            lazyScope.item(
                key = null,
                contentType = null,
                content = f1.a_2(
                    b0.j2_2(3, onBoardSelect),
                    true,
                    -1441444412
                )
            )
            // The linked-device entry is added for any role not equal to "device". It is built
            // from the content property of a DeviceContentLambda2 made from the view model and
            // linkedDevice.
            if (linkedDevice.role != "device") {
                lazyScope.item(
                    key = null,
                    contentType = null,
                    content = f1.a_2(
                        DeviceContentLambda2(viewModelRef, linkedDevice).content,
                        true,
                        758859356
                    )
                )
            }
            // Returning here keeps the filter and fallback entries out of a valve list.
            return
        }
        if (currentDevice.type == "filter") {
            val viewModelSnapshot = viewModel
            val modelSnapshot = viewModelSnapshot.state
            // The remaining value is computed once per invoke from the device and the devices list
            // in the view model's current state, then shared by the next two entries.
            val filterAction = FilterRemainingCalculator.buildFilterRemaining(currentDevice, modelSnapshot.devices)
            lazyScope.item(
                key = null,
                contentType = null,
                content = f1.a_2(
                    ScreenSlotLambda(
                        filterAction,
                        removeAction,
                        filterStateD,
                        filterStateE,
                        filterStateF
                    ),
                    true,
                    -68163342
                )
            )
            lazyScope.item(
                key = null,
                contentType = null,
                content = f1.a_2(
                    DeviceScreenContent(
                        device = device,
                        viewModel = filterAction,
                        actionOnEdit = viewModelRef,
                        kind = 0
                    ),
                    true,
                    983339817
                )
            )
            // A filter list always ends with this static entry, giving three entries in all.
            lazyScope.item(
                key = null,
                contentType = null,
                content = DateTimeUtils.filterStaticItem
            )
            return
        }
        // Only types other than "valve" and "filter" reach this point, producing a list of exactly
        // one entry.
        lazyScope.item(
            key = null,
            contentType = null,
            content = DateTimeUtils.fallbackItem
        )
    }
}
