package app.chat

/** A failed API call; [statusCode] is the HTTP status, or 0 when no response came back. */
class ApiException(val statusCode: Int, message: String?, cause: Throwable? = null) : Exception(message, cause)

/** Runs [block]; an HTTP error is reported as [ApiException], any other failure as it is. */
suspend fun <T> apiResult(block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (e: retrofit2.HttpException) {
    Result.failure(ApiException(e.code(), e.message(), e))
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}
