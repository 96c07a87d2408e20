/*
 * Callable reference to KeyEventUtils.isCtrlPressed, passing receiver, owner, name, signature and
 * flags straight to the z_2 base.
 */
package app.input

import app.key.KeyEventUtils
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.z_2

/**
 * Reference to the Ctrl-pressed check on key events.
 */
class IsCtrlPressedReference(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : z_2(receiver, owner, name, signature, flags) {

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0

        init {
            // Uses CallableReference.NO_RECEIVER, so the reference is bound to no object.
            IsCtrlPressedReference(
                CallableReference.NO_RECEIVER,
                KeyEventUtils::class.java,
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1,
            )
        }
    }
}
