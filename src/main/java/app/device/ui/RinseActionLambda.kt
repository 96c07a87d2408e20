/*
 * Both branches run the same steps with a different action string. Each one sets rinseRunning to
 * false and brineRunning to true, then launches RunActionLambda in viewModelScope, so the work is
 * cancelled when the view model is cleared. The result callback, ToastResultLambda, gets the
 * context, brineRunning and the branch's kind number, which lets it report per action.
 */
package app.device.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.garvabex.app.data.device.DeviceDto
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// Starts the "fast_rinse" (kind 0) or "brine_fill" action for the device and reports the result through a callback.
class RinseActionLambda(
    private val viewModel: DeviceDetailViewModel,
    private val device: DeviceDto,
    private val rinseRunning: MutableState<Boolean>,
    private val brineRunning: MutableState<Boolean>,
    private val context: Context,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind other than 0 sends brine_fill.
        return when (kind) {
            0 -> {
                // Both flags are updated on the calling thread before the coroutine starts, so the
                // UI sees the new state before any result arrives.
                rinseRunning.value = false
                brineRunning.value = true
                // device.id is read when the lambda is invoked, not when it is built.
                val deviceId = device.id
                // This branch passes brineRunning, not rinseRunning, to the callback. The else
                // branch does the same.
                val onResult = ToastResultLambda(context, brineRunning, 0)
                viewModel.viewModelScope.launch(
                    block = RunActionLambda(onResult, viewModel, deviceId, "fast_rinse", null),
                )
                Unit
            }

            else -> {
                rinseRunning.value = false
                brineRunning.value = true
                val deviceId = device.id
                val onResult = ToastResultLambda(context, brineRunning, 1)
                viewModel.viewModelScope.launch(
                    block = RunActionLambda(onResult, viewModel, deviceId, "brine_fill", null),
                )
                Unit
            }
        }
    }
}
