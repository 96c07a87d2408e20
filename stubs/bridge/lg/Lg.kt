// lg = kotlinx.coroutines.flow: MutableStateFlow (g0_2), StateFlow (r_2), FlowCollector (f_2), MutableSharedFlow (v_2),
// FusibleFlow-like Flow (e_2), Flow (e0_2), SharedFlow (s_2), StateFlowKt (w_2).
package lg

import kotlinx.coroutines.flow.MutableStateFlow


object w_2 {
    // StateFlowKt.MutableStateFlow(value)
    @JvmStatic fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
