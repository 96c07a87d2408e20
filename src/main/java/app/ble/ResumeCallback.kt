package app.ble

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] with the result of a GATT read ([mode] 0) or write (any other mode). */
class ResumeCallback(val continuation: CancellableContinuation<Any>, val mode: Int) : (Result<Any>) -> Unit {
	/**
	 * Only one of success or failure holds, so the continuation resumes at most once.
	 */
	override fun invoke(r: Result<Any>) : Unit {
		when (mode) {
			0 -> {
				// A value that is not a ByteArray throws ClassCastException.
				r.onSuccess { continuation.resume(it as ByteArray) }
				val e = r.exceptionOrNull()
				if (e != null) continuation.resumeWithException(e)
				return Unit
			}
			else -> {
				r.onSuccess { continuation.resume(it as Unit) }
				val e = r.exceptionOrNull()
				if (e != null) continuation.resumeWithException(e)
				return Unit
			}
		}
	}
}
