package app.device.work

import androidx.compose.runtime.MutableState
import app.device.api.DeviceApi
import kotlinx.coroutines.CoroutineScope

/**
 * The job a confirmed dialog starts (DeviceActionTask kind 3, after it closed the dialog and
 * cleared its selection). Kind 2 loads the devices again: [loading] is raised while it runs, the
 * list goes to [result], a failure's text to [error].
 */
@Suppress("UNCHECKED_CAST")
class ConfirmedActionJob(
    private val loading: MutableState<*>,
    private val api: DeviceApi,
    private val result: MutableState<*>,
    private val error: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                (loading as MutableState<Boolean>).value = true
                runCatching { api.api.getDevices() }
                    .onSuccess { (result as MutableState<Any?>).value = it; (error as MutableState<String?>).value = null }
                    .onFailure { (error as MutableState<String?>).value = it.message ?: "Ошибка загрузки" }
                loading.value = false
            }
        }
    }
}
