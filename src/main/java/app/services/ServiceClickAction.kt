package app.services

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceOfferingDto

/** Kind 28: an offering's tap puts it into the selection (its editor opens). */
class ServiceClickAction(private val kind: Int, private val service: ServiceOfferingDto, private val selection: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        selection.value = service
    }
}
