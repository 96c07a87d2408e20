/*
 * Applies one choice to the view model's state and moves the shared step counter. kind decides how
 * value is read: a slot string goes to step 3, an engineer to step 1, and an offering (any other
 * kind) to step 2.
 */
package chat

import androidx.compose.runtime.MutableIntState
import app.data.dto.ServiceEngineerDto
import app.data.dto.ServiceOfferingDto
import app.support.CharCase

class RegionSettingsUpdater(
    @JvmField val viewModel: ChatViewModel,
    @JvmField val stepState: MutableIntState,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Each branch casts value unchecked, so a value of the wrong type for this kind
                // throws before any state or step changes.
                val iso = value as String
                viewModel.state = viewModel.state.copy(selectedSlotIso = iso)
                CharCase.setStep(stepState = stepState, step = 3)
            }
            1 -> {
                val eng = value as ServiceEngineerDto
                viewModel.assignEngineer(engineer = eng)
                viewModel.setEngineer(eng)
                CharCase.setStep(stepState = stepState, step = 1)
            }
            else -> {
                val off = value as ServiceOfferingDto
                // Choosing an offering also resets selectedSlotIso to null, so a slot has to be
                // picked again after step 2.
                viewModel.state = viewModel.state.copy(selectedOffering = off, selectedSlotIso = null)
                viewModel.loadMessages()
                CharCase.setStep(stepState = stepState, step = 2)
            }
        }
    }
}
