package app.billing

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

// Bridge: the readable names BillingErrors uses for members of retrofit2.HttpException (imported
// there as HttpResponse), retrofit2.Response and okhttp3.ResponseBody.
internal val HttpException.response: Response<*>? get() = response()

internal val HttpException.statusCode: Int get() = code()

internal val Response<*>.errorBody: ResponseBody? get() = errorBody()

internal fun ResponseBody.readText(): String = string()
