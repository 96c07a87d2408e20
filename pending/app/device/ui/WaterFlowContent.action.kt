package app.device.ui

// Moved aside from WaterFlowContent.kt (not a first-commit file of its own): the button hands 13
// states to runServiceOrderAction, which no file holds, and its label (actionButtonLabel) names no action.

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.service.model.ServiceOrderRepository
import app.service.ui.ServiceOrderComposables
import app.service.ui.runServiceOrderAction
import kotlinx.coroutines.CoroutineScope

/**
 * Thin wrapper that passes every state holder straight to runServiceOrderAction. All loading,
 * error and reload handling happens there.
 */
@Composable
fun ServiceOrderActionButton(
    scope: CoroutineScope,
    inputText: MutableState<*>,
    dialogVisible: MutableState<*>,
    repository: ServiceOrderRepository,
    orderId: String,
    submitting: MutableState<*>,
    orderDetail: MutableState<*>,
    orderLoading: MutableState<*>,
    orderError: MutableState<*>,
    statusMessage: MutableState<*>,
    errorMessage: MutableState<*>,
    commentText: MutableState<*>,
    reloadTick: MutableState<*>,
) {
    TextButton(
        onClick = {
            runServiceOrderAction(
                scope, inputText, dialogVisible, repository, orderId, submitting,
                orderDetail, orderLoading, orderError, statusMessage, errorMessage, commentText, reloadTick,
            )
        },
        content = ServiceOrderComposables.actionButtonLabel,
    )
}

