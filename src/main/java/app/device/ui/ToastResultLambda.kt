/*
 * Handles the result of starting a device action: it clears the busy flag and shows a short toast.
 * Kind 0 reports that a quick rinse started; any other kind reports that filling of the salt tank
 * started.
 */
package app.device.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import retrofit2.HttpException

class ToastResultLambda(
    val context: Context,
    val busyState: MutableState<Boolean>,
    val kind: Int
) : Lambda<Unit>(1), Function1<Result<Unit>, Unit> {
    override fun invoke(result: Result<Unit>) {
        when (kind) {
            0 -> {
                // Busy is cleared first, on success and failure alike, so the busy state never
                // stays set once a result arrives.
                busyState.value = false
                val error = result.exceptionOrNull()
                val message = if (error == null) {
                    "Запущена быстрая промывка"
                } else {
                    // Only an HttpException yields a server message via errorMessage; other
                    // errors, or a null message, fall back to "Failed to start".
                    val httpError = error as? HttpException
                    val serverMessage = httpError?.let { errorMessage(it) }
                    serverMessage ?: "Не удалось запустить"
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return
            }
            else -> {
                busyState.value = false
                val error = result.exceptionOrNull()
                val message = if (error == null) {
                    "Запущено заполнение соленого бака"
                } else {
                    val httpError = error as? HttpException
                    val serverMessage = httpError?.let { errorMessage(it) }
                    serverMessage ?: "Не удалось запустить"
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return
            }
        }
    }
}
