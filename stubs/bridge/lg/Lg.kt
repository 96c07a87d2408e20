// lg = kotlinx.coroutines.flow: MutableStateFlow (g0_2), StateFlow (r_2), FlowCollector (f_2), MutableSharedFlow (v_2),
// FusibleFlow-like Flow (e_2), Flow (e0_2), SharedFlow (s_2), StateFlowKt (w_2).
package lg

import kotlinx.coroutines.flow.MutableStateFlow

typealias g0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
typealias r_2 = kotlinx.coroutines.flow.StateFlow<Any?>
typealias f_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias v_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
typealias e0_2 = kotlinx.coroutines.flow.Flow<Any?>
typealias s_2 = kotlinx.coroutines.flow.SharedFlow<Any?>

object w_2 {
    // StateFlowKt.MutableStateFlow(value)
    @JvmStatic fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
