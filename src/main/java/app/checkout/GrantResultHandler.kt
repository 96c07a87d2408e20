package app.checkout

import android.content.Context
import android.net.Uri
import kotlin.jvm.internal.Lambda

// Mode 0 handles the permission grants, any other mode opens a received link.
class GrantResultHandler(
    @JvmField val appContext: Context,
    @JvmField val vm: CartViewModel,
    @JvmField val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                // Every value must be a Boolean or the cast throws. An empty map grants nothing,
                // so no location request is made.
                val grants = p1 as Map<*, *>
                // Location is requested as soon as any permission was granted
                val granted = grants.values.any { it as Boolean }
                if (granted) {
                    requestLocation(appContext.applicationContext, LocationResultCallback(vm, 2))
                }
            }
            else -> {
                (p1 as Result<*>).onSuccess { url ->
                    k6.b_2(1).a().j(appContext, Uri.parse(url as String))
                    // This runs only on success, after j returns; a failed Result is ignored.
                    vm.reloadUnpaidOrders()
                }
            }
        }
    }
}
