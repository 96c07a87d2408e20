/*
 * Wraps per-device list items as composable lambdas that read from and act on a DeviceViewModel.
 * One draws a selectable card whose checked state comes from the view model's pending-id set, and
 * whose toggles go to setDeviceSelected. Another draws a recalibration warning, and a third places
 * that warning inside a card as a list item. The last keeps its own remembered state for a
 * confirmation dialog, a busy flag and an error message. It passes those states to the dialog
 * button composables.
 */
package app.device.ui

import com.garvabex.app.data.device.DeviceDto
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import components.DeviceCard
import designsystem.FlowXCard

class DeviceContentLambda2(
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
) {
    /**
     * selected is recomputed from uiState on every recomposition, and the card keeps no checked
     * state of its own. A toggle therefore shows only once regenCancelPendingIds gains or loses
     * device.id.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        val selected = viewModel.uiState.regenCancelPendingIds.contains(device.id)
        DeviceCard(
            device = device,
            selected = selected,
            onCheckedChange = { checked -> viewModel.setDeviceSelected(device.id, checked) },
        )
    }
}

class DeviceContentLambda1(
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
) {
    /**
     * Emits the heading, message and button straight into the caller's ColumnScope with no
     * container, which lets DeviceContentLambda3 supply the card. The button is enabled only while
     * device.online is true at composition, so startRecalibration is not reachable for an offline
     * device.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Text("Внимание", style = MaterialTheme.typography.titleMedium)
        Text(
            "Требуется перекалибровка датчика (новая плата).",
            modifier = Modifier.padding(top = 6.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
        OutlinedButton(
            onClick = { viewModel.startRecalibration(device.id) },
            modifier = Modifier.padding(top = 10.dp),
            enabled = device.online,
        ) {
            RecalibrationButtonLabel()
        }
    }
}

class DeviceContentLambda3(
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        FlowXCard(Modifier.fillMaxWidth()) {
            // Builds a new DeviceContentLambda1 on each recomposition and invokes its content with
            // the card's ColumnScope as receiver, so the warning stacks inside the card.
            DeviceContentLambda1(viewModel, device).content(this)
        }
    }
}

class DeviceContentLambda4(
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
) {
    /**
     * These remembered states are kept per list item across recompositions. They reset when the
     * item leaves composition.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        val showDialog = remember { mutableStateOf(false) }
        val busy = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf<String?>(null) }
        // The card opens the confirmation dialog unless an action is already running.
        FlowXCard(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = !busy.value) { showDialog.value = true },
            PaddingValues(16.dp),
        ) {
            DeviceActionCardBody(busy)
        }
        if (showDialog.value) {
            // Back presses and outside taps are ignored while busy is true, so the dialog stays
            // open until busy clears. The buttons get the same states to handle closing
            // themselves.
            AlertDialog(
                onDismissRequest = { if (!busy.value) showDialog.value = false },
                confirmButton = {
                    DeviceActionConfirmButton(busy, viewModel, device, showDialog, errorMessage)
                },
                dismissButton = { DeviceActionDismissButton(busy, showDialog) },
                title = { DeviceActionDialogTitle() },
                text = { DeviceActionDialogText() },
            )
        }
        val message = errorMessage.value
        if (message != null) {
            // This dialog depends only on errorMessage, not on showDialog, so both dialogs can be
            // shown together. Dismissing it clears the message. message is a local copy, so it is
            // a non-null String inside the text slot.
            AlertDialog(
                onDismissRequest = { errorMessage.value = null },
                confirmButton = { ErrorDialogCloseButton(errorMessage) },
                title = { ErrorDialogTitle() },
                text = { Text(message) },
            )
        }
    }
}
