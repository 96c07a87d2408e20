package fa

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.CountDownLatch

/** fa.l_2 = the latch listener of Tasks.await (zzad): any outcome counts the latch [a] down. */
class l_2 : OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {
    @JvmField val a = CountDownLatch(1)

    override fun onSuccess(result: Any?) = a.countDown()
    override fun onFailure(e: Exception) = a.countDown()
    override fun onCanceled() = a.countDown()
}
