package androidx.lifecycle

import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * androidx.lifecycle.VolumeOptionsEffect(options, value, completion, kind): an app suspend block that R8 placed in
 * this package. Kind 7 is the wizard screen's effect keyed on the salt-tank volume options and the
 * chosen volume: a volume that is not among non-empty options becomes the first option.
 */
@Suppress("UNUSED_PARAMETER")
class VolumeOptionsEffect(private val options: List<*>, private val value: MutableIntState, completion: Any?, private val kind: Int) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private fun run() {
        val volumes = options.mapNotNull { (it as? Number)?.toInt() ?: (it as? String)?.trim()?.toIntOrNull() }
        if (volumes.isNotEmpty() && value.intValue !in volumes) value.intValue = volumes.first()
    }
}
