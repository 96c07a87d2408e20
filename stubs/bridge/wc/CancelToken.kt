package wc

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener

/**
 * wc.c_2(kind) built with kind 18: the Play Services cancellation token (R8 merged it into c_2):
 * b is the task that completes when it is cancelled.
 */
fun c_2(kind: Int): CancelToken = CancelToken()

class CancelToken : CancellationToken() {
    @JvmField val b = fa.q_2()

    override fun isCancellationRequested(): Boolean = b.isComplete

    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
        b.addOnSuccessListener { listener.onCanceled() }
        return this
    }
}
