package chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import java.time.LocalDate

import app.data.dto.ServiceOfferingDto

/** Handles picking an offering (kind 0) or a slot date (any other kind). */
class SlotSelectionHandler(
    private val viewModel: ChatViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind 0 expects a ServiceOfferingDto and any other kind a LocalDate; a mismatched argument
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val id = (p1 as ServiceOfferingDto).id
                val title = p1.title
                // State is set before the load is launched, so the offering, the loading flag and
                // the pending title show at once and the previous note and error are cleared.
                viewModel.setState(
                    viewModel.currentState().copy(
                        selectedOffering = p1,
                        guideLoading = true,
                        guideTitle = title,
                        customerNote = "",
                        guideBody = "",
                    )
                )
                viewModel.viewModelScope.launch { viewModel.loadServiceGuideForOffering(id, title) }
            }

            else -> {
                val date = p1 as LocalDate
                // A new date drops the selected slot start, which belonged to the previous date.
                viewModel.setState(
                    viewModel.currentState().copy(
                        selectedDate = date,
                        selectedSlotIso = null,
                    )
                )
                viewModel.refreshSlotsWithPendingEngineer()
            }
        }
    }
}
