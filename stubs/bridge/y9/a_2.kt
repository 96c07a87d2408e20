package y9

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task

/** y9.a_2 = the fused location client as a GoogleApi: a getCurrentLocation call goes to the real client. */
class a_2(private val client: FusedLocationProviderClient) : j9.h_2 {
    @Suppress("UNCHECKED_CAST")
    override fun c(kind: Int, call: bb.g_2): Task<Any?> {
        val remote = call.d as c6.t_2
        return client.getCurrentLocation(remote.request, remote.token) as Task<Any?>
    }
}
