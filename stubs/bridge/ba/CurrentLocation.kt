package ba

import android.os.WorkSource
import com.google.android.gms.location.CurrentLocationRequest

// ba = Play Services location requests: c_2 = CurrentLocationRequest, built in compiled form as
// c_2(maxUpdateAge, granularity, priority, duration, bypass, throttle, workSource, impersonation);
// the builder takes the first four, the others keep its defaults. m_2.a(priority) checks a priority.
typealias c_2 = CurrentLocationRequest

@Suppress("UNUSED_PARAMETER")
fun c_2(
    maxUpdateAgeMillis: Long,
    granularity: Int,
    priority: Int,
    durationMillis: Long,
    bypass: Boolean,
    throttleBehavior: Int,
    workSource: WorkSource,
    impersonation: Any?,
): CurrentLocationRequest = CurrentLocationRequest.Builder()
    .setMaxUpdateAgeMillis(maxUpdateAgeMillis)
    .setGranularity(granularity)
    .setPriority(priority)
    .setDurationMillis(durationMillis)
    .build()

object m_2 {
    @JvmStatic fun a(priority: Int) {
        require(priority in setOf(100, 102, 104, 105)) { "priority $priority must be a Priority.PRIORITY_* constant" }
    }
}
