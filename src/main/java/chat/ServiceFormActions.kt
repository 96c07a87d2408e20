package chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.data.dto.ServiceEngineerDto

/** Which optional steps of the booking form are shown: the order status, the note and the address. */
data class ServiceStepGate(
    val showStatus: Boolean,
    val showNote: Boolean,
    val showAddress: Boolean,
)

/** Writes the value it receives into [state] ([kind] 3: the date picker's date, 2: the picked address). */
class StateAction<T>(private val kind: Int, private val state: MutableState<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        state.value = value
    }
}

/**
 * The booking form's choices. Kind 1 takes the picked engineer (kept as the preferred one, and the
 * free slots reload) and moves on to the offerings; kind 2 moves on from the offering to the date;
 * kind 0 takes the picked slot start.
 */
class ServiceFormCallback(
    private val viewModel: ChatViewModel,
    private val stepState: MutableIntState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                viewModel.setEngineer(value as ServiceEngineerDto)
                viewModel.loadMessages()
                stepState.intValue = 1
            }
            2 -> stepState.intValue = 2
            else -> viewModel.setState(viewModel.currentState().copy(selectedSlotIso = value as String?))
        }
    }

    /** Kind 1 as the first commit's engineer list takes it (ActionHandler kind 18): the engineer picked, step 1. */
    fun engineerPick(): app.ui.ActionHandler = app.ui.ActionHandler(viewModel, mutableStateOf(false), stepState, 18)
}

/** A button of the service overview: kind 3 loads everything again after an error. */
class ViewModelAction(private val viewModel: ChatViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> viewModel.retry()
            else -> viewModel.refresh()
        }
    }
}
