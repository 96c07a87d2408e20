/*
 * Runs one of two coroutine bodies from a suspend-lambda object, picked by mode. Mode 0 launches a
 * rename of the captured device on the view model's scope; any other mode empties a text state and
 * runs a ClearAction. create copies the captured values onto a new instance with a fresh
 * continuation, invoke runs that copy's body at once, and both bodies act only when flag is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.ui

import actions.ClearAction
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.garvabex.app.data.device.DeviceDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Rename action, selected by [mode].
 */
internal class DeviceRenameAction(
    val flag: Boolean,
    val target: Any?,
    val extra: Any?,
    completion: Continuation<Any?>?,
    val mode: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // The copy keeps flag and the captured objects but fixes mode to 0 or 1, so any nonzero
        // mode becomes 1.
        return when (mode) {
            0 -> {
                val viewModel = target as RegenSettingsViewModel
                val device = extra as DeviceDto
                DeviceRenameAction(flag, viewModel, device, continuation, 0) as Continuation<Unit>
            }
            else -> {
                val action = target as ClearAction
                val state = extra as MutableState<*>
                DeviceRenameAction(flag, action, state, continuation, 1) as Continuation<Unit>
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as CoroutineScope
        val continuation = second as Continuation<*>
        return when (mode) {
            0 -> {
                val action = create(scope, continuation) as DeviceRenameAction
                // The body has no suspension point, so it runs to completion here, and Unit is
                // returned rather than its result.
                action.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                val action = create(scope, continuation) as DeviceRenameAction
                action.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (mode) {
            0 -> {
                val device = extra as DeviceDto
                // getOrThrow rethrows a failure handed in as the result before any work is done.
                result.getOrThrow()
                if (flag) {
                    val viewModel = target as RegenSettingsViewModel
                    val name = device.name
                    val code = device.code
                    // launch returns immediately, so the rename runs on the view model's scope,
                    // independently of this coroutine, using the device's code and name.
                    viewModel.viewModelScope.launch(
                        block = RenameDeviceTask(viewModel, code, name, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            else -> {
                result.getOrThrow()
                // The state is set to an empty string before the ClearAction is invoked.
                if (flag) {
                    (extra as MutableState<String>).value = ""
                    (target as ClearAction).invoke()
                }
                Unit
            }
        }
    }
}
