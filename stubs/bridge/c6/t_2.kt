package c6

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.tasks.CancellationToken

/** c6.t_2(17, request, token): the remote call of getCurrentLocation, with its request and token. */
class t_2(@JvmField val kind: Int, @JvmField val request: CurrentLocationRequest, @JvmField val token: CancellationToken)
