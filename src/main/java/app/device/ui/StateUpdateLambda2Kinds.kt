package app.device.ui

import androidx.compose.runtime.MutableState

/**
 * StateUpdateLambda2 in the form its callers build it, (target, second state, kind), with the kinds
 * that the build's callers build (the first commit's class, pending/app/device/ui/StateUpdateLambda2.kt,
 * waits on names no file holds): 2, the restart's error (the progress text goes and the message takes
 * its place); any other, as 19 for the biometric prompt's error, the message and a raised flag.
 */
@Suppress("UNCHECKED_CAST")
class StateUpdateLambda2(val target: MutableState<Any?>, val loading: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val second = loading as MutableState<Any?>
        if (kind == 2) {
            target.value = null
            second.value = p1 as String
        } else {
            target.value = p1 as String
            second.value = true
        }
    }
}
