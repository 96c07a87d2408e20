// lg = kotlinx.coroutines.flow: FusibleFlow-like Flow (e_2), StateFlowKt (w_2).
package lg

import kotlinx.coroutines.flow.MutableStateFlow

object w_2 {
    // StateFlowKt.MutableStateFlow(value)
    @JvmStatic fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
