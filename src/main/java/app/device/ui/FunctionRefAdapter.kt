/*
 * Each instance casts its bound receiver to the type its kind expects and passes it the two invoke
 * arguments. Kind 0 returns Unit. Kind 1 returns whatever the static AndroidComposeView.g returns.
 * The other kinds return the computed Boolean.
 */
package app.device.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker

// Bound function references: a stage rename, a two-argument call on the receiver,
// and a flag test whose result is also stored on the receiver.
class FunctionRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * A receiver or argument of the wrong type throws ClassCastException at the cast in the
     * selected branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                (this.receiver as RegenStagesViewModel).renameStage(first as String, second as String)
                Unit
            }
            1 -> {
                val left = first as FocusDirection
                val right = second as Rect
                AndroidComposeView.g(
                    this.receiver as AndroidComposeView,
                    left,
                    right,
                )
            }
            else -> {
                val source = first as SerialDescriptor
                // The second argument may be any Number, and toInt truncates a non-integer value.
                val index = (second as Number).toInt()
                val marker = this.receiver as JsonElementMarker
                // The result is true only when j(index) is false and c() on i(index) is true. When
                // j is true, the && stops before i is called.
                val result = !source.j(index) && source.i(index).c()
                // The value is written to marker.b before it is returned, so the receiver keeps
                // the last computed result.
                marker.b = result
                result
            }
        }
    }
}
