/*
 * Builds the bottom-bar buttons for the device scan screens and the packing-list-by-reference
 * screen, plus standalone single-button rows for bottom sheets. Each holder class carries up to
 * three composable slots (leading, central, normal) that a caller invokes inside a RowScope. A
 * private constructor and a companion factory per screen state fix which button fills which slot.
 * Every factory wraps the caller's callbacks in the shared private button composables further
 * down. The standalone composables each put one button inside ButtonRow.
 */
package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

//region DeviceClickScanScreen

@ConsistentCopyVisibility
internal data class DeviceClickScanScreenButtons private constructor(
    val leadingButton: @Composable (RowScope.() -> Unit)? = null,
    val centralButton: @Composable (RowScope.() -> Unit)? = null,
    val normalButton: @Composable (RowScope.() -> Unit)
) {
    /**
     * Every factory builds new capturing lambdas, so two calls with the same callbacks give
     * instances that are not equal under data-class equality, because lambdas compare by identity.
     * Because copy is private under ConsistentCopyVisibility, these factories are the only way to
     * get a button set from outside the class.
     */
    companion object {

        /**
         * Puts the cancel text button in the leading slot and the next button in the normal slot,
         * and leaves centralButton null; most factories below use this same pair.
         */
        fun getForClickSearch(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceClickScanScreenButtons =
            DeviceClickScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        fun getForReferenceFound(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceClickScanScreenButtons =
            DeviceClickScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        fun getForSnNotEqual(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceClickScanScreenButtons =
            DeviceClickScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        /**
         * Leaves the leading slot null, so only the done text button shows, and it calls onNext.
         */
        fun getForVerificationSuccess(onNext: () -> Unit): DeviceClickScanScreenButtons =
            DeviceClickScanScreenButtons(
                normalButton = { DoneTextButton { onNext() } }
            )

        fun getForVerificationFail(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceClickScanScreenButtons =
            DeviceClickScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        fun getForConnectionFail(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceClickScanScreenButtons =
            DeviceClickScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        /**
         * normalButton is not nullable in this class, so an empty composable stands in and the
         * normal slot draws nothing while data is gathered.
         */
        fun getForGatheringDeviceData(onCancel: () -> Unit): DeviceClickScanScreenButtons =
            DeviceClickScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = {}
            )

    }
}

//endregion DeviceClickScanScreen

//region DeviceReferenceScanScreen

@ConsistentCopyVisibility
internal data class DeviceReferenceScanScreenButtons private constructor(
    val leadingButton: @Composable (RowScope.() -> Unit)? = null,
    val centralButton: @Composable (RowScope.() -> Unit)? = null,
    val normalButton: @Composable (RowScope.() -> Unit)
) {
    /**
     * Same slot layout as the click-scan holder; only getForClickSearch differs, using the filled
     * back button instead of cancel for onCancel.
     */
    companion object {

        /**
         * Here the onCancel click comes from a filled back button rather than a text cancel
         * button.
         */
        fun getForClickSearch(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceReferenceScanScreenButtons =
            DeviceReferenceScanScreenButtons(
                leadingButton = { BackButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        fun getForReferenceFound(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceReferenceScanScreenButtons =
            DeviceReferenceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        /**
         * Identical in shape to the click-scan getForSnNotEqual: cancel text button plus next
         * button.
         */
        fun getForSnNotEqual(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceReferenceScanScreenButtons =
            DeviceReferenceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        fun getForVerificationSuccess(onNext: () -> Unit): DeviceReferenceScanScreenButtons =
            DeviceReferenceScanScreenButtons(
                normalButton = { DoneTextButton { onNext() } }
            )

        fun getForVerificationFail(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceReferenceScanScreenButtons =
            DeviceReferenceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        fun getForConnectionFail(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceReferenceScanScreenButtons =
            DeviceReferenceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        /**
         * As in the other holders, the empty normal slot keeps the non-null field filled while
         * only cancel is offered.
         */
        fun getForGatheringDeviceData(onCancel: () -> Unit): DeviceReferenceScanScreenButtons =
            DeviceReferenceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = {}
            )

    }
}

//endregion DeviceReferenceScanScreen

//region common

@ConsistentCopyVisibility
internal data class DeviceScanScreenButtons private constructor(
    val leadingButton: @Composable (RowScope.() -> Unit)? = null,
    val centralButton: @Composable (RowScope.() -> Unit)? = null,
    val normalButton: @Composable (RowScope.() -> Unit)
) {
    /**
     * Matches the two scan holders except that getForSnNotEqual uses the back button as its
     * leading control.
     */
    companion object {

        fun getForClickSearch(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceScanScreenButtons =
            DeviceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        fun getForReferenceFound(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceScanScreenButtons =
            DeviceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        /**
         * The back button here still calls onCancel; only its look differs from the cancel text
         * button the other states use.
         */
        fun getForSnNotEqual(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceScanScreenButtons =
            DeviceScanScreenButtons(
                leadingButton = { BackButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        fun getForVerificationSuccess(onNext: () -> Unit): DeviceScanScreenButtons =
            DeviceScanScreenButtons(
                normalButton = { DoneTextButton { onNext() } }
            )

        fun getForVerificationFail(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceScanScreenButtons =
            DeviceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        fun getForConnectionFail(
            onCancel: () -> Unit,
            onNext: () -> Unit
        ): DeviceScanScreenButtons =
            DeviceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNext() } }
            )

        /**
         * Cancel is the only action that can be clicked while device data is gathered.
         */
        fun getForGatheringDeviceData(onCancel: () -> Unit): DeviceScanScreenButtons =
            DeviceScanScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = {}
            )

    }
}

//endregion common

//region AddPackingListByReferenceScreen

@ConsistentCopyVisibility
internal data class AddPackingListByReferenceScreenButtons private constructor(
    val leadingButton: @Composable (RowScope.() -> Unit)? = null,
    val centralButton: @Composable (RowScope.() -> Unit)? = null,
    val normalButton: @Composable (RowScope.() -> Unit)? = null
) {

    /**
     * Unlike the scan holders, all three slots are nullable here, so a caller has to handle a null
     * normalButton, as getForRequestingPackingList returns.
     */
    companion object {

        /**
         * Fills all three slots: cancel leads, the back button in the centre steps to the previous
         * stage, and next moves on.
         */
        fun getForQrKdSearch(
            onNextStage: () -> Unit,
            onPrevStage: () -> Unit,
            onCancel: () -> Unit
        ): AddPackingListByReferenceScreenButtons =
            AddPackingListByReferenceScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                centralButton = { BackButton { onPrevStage() } },
                normalButton = { NextButton { onNextStage() } }
            )

        /**
         * The retry text button in the normal slot calls onNextStage, so a retry runs the same
         * next-stage path as a normal advance.
         */
        fun getForNoInternet(
            onNextStage: () -> Unit,
            onPrevStage: () -> Unit,
            onCancel: () -> Unit
        ): AddPackingListByReferenceScreenButtons =
            AddPackingListByReferenceScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                centralButton = { BackButton { onPrevStage() } },
                normalButton = { RetryLoadingTextButton { onNextStage() } }
            )

        /**
         * Only cancel is set, so both the central and normal slots are null while the request
         * runs.
         */
        fun getForRequestingPackingList(onCancel: () -> Unit): AddPackingListByReferenceScreenButtons =
            AddPackingListByReferenceScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } }
            )

        fun getForPackingListRequestSucceeded(
            onNextStage: () -> Unit,
            onCancel: () -> Unit
        ): AddPackingListByReferenceScreenButtons =
            AddPackingListByReferenceScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNextStage() } }
            )

        /**
         * Same layout as getForNoInternet; retry again calls onNextStage.
         */
        fun getForRequestPackingListFail(
            onNextStage: () -> Unit,
            onPrevStage: () -> Unit,
            onCancel: () -> Unit
        ): AddPackingListByReferenceScreenButtons =
            AddPackingListByReferenceScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                centralButton = { BackButton { onPrevStage() } },
                normalButton = { RetryLoadingTextButton { onNextStage() } }
            )

        /**
         * Drops the back button, so from this state the caller only gets cancel or next.
         */
        fun getForDocumentInProgress(
            onCancel: () -> Unit,
            onNextStage: () -> Unit
        ): AddPackingListByReferenceScreenButtons =
            AddPackingListByReferenceScreenButtons(
                leadingButton = { CancelTextButton { onCancel() } },
                normalButton = { NextButton { onNextStage() } }
            )

        /**
         * Pairs an accent-coloured delete text button with next; getForDocumentFound builds the
         * same buttons.
         */
        fun getForDocumentRejected(
            onDelete: () -> Unit,
            onContinue: () -> Unit
        ): AddPackingListByReferenceScreenButtons =
            AddPackingListByReferenceScreenButtons(
                leadingButton = { DeleteTextButton { onDelete() } },
                normalButton = { NextButton { onContinue() } }
            )

        fun getForDocumentFound(
            onDelete: () -> Unit,
            onContinue: () -> Unit
        ): AddPackingListByReferenceScreenButtons =
            AddPackingListByReferenceScreenButtons(
                leadingButton = { DeleteTextButton { onDelete() } },
                normalButton = { NextButton { onContinue() } }
            )

        /**
         * Only the normal slot is filled, with a close text button; the leading and central slots
         * stay null.
         */
        fun getForPartExistsMismatch(onClose: () -> Unit): AddPackingListByReferenceScreenButtons =
            AddPackingListByReferenceScreenButtons(
                normalButton = { CloseTextButton { onClose() } }
            )

    }
}

//endregion AddPackingListByReferenceScreen

@Composable
internal fun CancelTextButton(onCancelClick: () -> Unit) {
    // Internal, unlike the other basic buttons, because CancelTextButtonRow and outside callers
    // use it directly.
    TextButton(onClick = { onCancelClick() }) { Text("Отмена") }
}

/**
 * A text button, so the done action has lower emphasis than the filled next button it replaces in
 * the success states.
 */
@Composable
private fun DoneTextButton(onDone: () -> Unit) {
    TextButton(onClick = { onDone() }) { Text("Готово") }
}

/**
 * A filled Button, so in the three-slot packing-list states both the central and normal slots show
 * as filled buttons.
 */
@Composable
private fun BackButton(onBackClick: () -> Unit) {
    Button(onClick = { onBackClick() }) { Text("Назад") }
}

/**
 * Shared by every factory that advances a flow; the click goes straight to the given callback.
 */
@Composable
private fun NextButton(onNextClick: () -> Unit) {
    Button(onClick = { onNextClick() }) { Text("Далее") }
}

/**
 * Used by getForPartExistsMismatch and, through CloseTextButtonRow, by the no-internet sheet.
 */
@Composable
private fun CloseTextButton(onCloseClick: () -> Unit) {
    TextButton(onClick = { onCloseClick() }) { Text("Закрыть") }
}

@Composable
private fun DeleteTextButton(onDeleteClick: () -> Unit) {
    // The label takes AccentColor, which sets delete apart from the default-coloured text buttons.
    TextButton(onClick = { onDeleteClick() }) {
        Text(
            text = "Удалить",
            color = AccentColor
        )
    }
}

@Composable
private fun RetryLoadingTextButton(onRetry: () -> Unit) {
    // Uses the same AccentColor label styling as the delete button.
    TextButton(onClick = { onRetry() }) {
        Text(
            text = "Повторить загрузку",
            color = AccentColor
        )
    }
}

/**
 * Wraps the add-stage outlined button in ButtonRow so it can be placed as a row on its own.
 */
@Composable
internal fun SwitchModesButton(onSwitchModes: () -> Unit) {
    ButtonRow { AddStageOutlinedButton { onSwitchModes() } }
}

//region DeviceClickScanScreen
@Composable
private fun AddStageOutlinedButton(onClick: () -> Unit) {
    // wrapContentWidth sizes the button to its label rather than to any width the parent offers.
    OutlinedButton(
        onClick = { onClick() },
        modifier = Modifier.wrapContentWidth()
    ) { Text("Добавить этап") }
}
//endregion DeviceClickScanScreen

//region QrKitDeviceSearchBottomSheet
@Composable
internal fun CancelOutlinedButton(onCancel: () -> Unit) {
    // Outlined rather than text style, so this cancel looks different from CancelTextButton.
    ButtonRow {
        OutlinedButton(onClick = { onCancel() }) { Text("Отмена") }
    }
}

//endregion QrKitDeviceSearchBottomSheet

//region DeviceSearchGarminBottomSheet
@Composable
internal fun FinishButton(onFinish: () -> Unit) {
    // A filled button inside ButtonRow, for a finish action.
    ButtonRow {
        Button(onClick = { onFinish() }) { Text("Завершить") }
    }
}

/**
 * Reuses the internal CancelTextButton, so its label and style match the cancel in the factories.
 */
@Composable
internal fun CancelTextButtonRow(onCancel: () -> Unit) {
    ButtonRow {
        CancelTextButton { onCancel() }
    }
}

//endregion DeviceSearchGarminBottomSheet

//region NoInternetConnectionBottomSheet
@Composable
internal fun OkButton(onCancelClick: () -> Unit) {
    // Despite the parameter name, onCancelClick simply runs when the OK button is clicked.
    ButtonRow {
        Button(onClick = { onCancelClick() }) { Text("OK") }
    }
}

/**
 * Each of these sheet buttons sits in its own ButtonRow, so a sheet that shows several of them
 * stacks several rows.
 */
@Composable
internal fun OpenSettingsOutlinedButton(onSettings: () -> Unit) {
    ButtonRow {
        OutlinedButton(onClick = { onSettings() }) { Text("Открыть настройки") }
    }
}

/**
 * The click only calls allowBluetooth; any permission request is left to that callback.
 */
@Composable
internal fun AllowBluetoothOutlinedButton(allowBluetooth: () -> Unit) {
    ButtonRow {
        OutlinedButton(onClick = { allowBluetooth() }) { Text("Разрешить Bluetooth") }
    }
}

/**
 * onOk runs through the shared CloseTextButton.
 */
@Composable
internal fun CloseTextButtonRow(onOk: () -> Unit) {
    ButtonRow {
        CloseTextButton { onOk() }
    }
}
//endregion NoInternetConnectionBottomSheet

@Composable
internal fun RetrySearchOutlinedButton(onRetry: () -> Unit) {
    // Outlined button for starting the search again, inside ButtonRow.
    ButtonRow {
        OutlinedButton(onClick = { onRetry() }) { Text("Повторить поиск") }
    }
}

@Composable
internal fun OpenFullReportTextButton(onOpenFullReport: () -> Unit) {
    // The button sits inside ButtonRow, and its label uses AccentColor, like the delete and retry
    // text buttons.
    ButtonRow {
        TextButton(onClick = { onOpenFullReport() }) {
            Text(
                text = "Открыть полный отчёт",
                color = AccentColor
            )
        }
    }
}
