/*
 * Starts long-running device actions from UI state holders. Launch's private constructor keeps a
 * variant number plus untyped slots, and the two public constructors fill those slots with
 * specific types. invoke casts the slots back by variant. Variant 0 primes progress state, cancels
 * any OTA job running on the view model and launches FirmwareUpdateTask in viewModelScope with
 * callbacks built from the shared state. Variant 1 launches OrderSubmitCoroutine in the given
 * scope when a URL is present. All callbacks write to the same MutableState objects, so the screen
 * observes progress without any other wiring.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.marketplace.MarketplaceRepository
import app.about.OrderSubmitCoroutine
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.OtaUpdateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object OtaUpdateAction {

    /**
     * Either starts an OTA update of a device (first constructor) or, when the URL is set,
     * launches [OrderSubmitCoroutine] in the given scope (second constructor).
     */
    class Launch private constructor(
        private val variant: Int,
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val busy: MutableState<Boolean?>,
        private val errorMessage: MutableState<String?>,
        private val progress: MutableState<Float?>,
        private val statusText: MutableState<String?>,
        private val version: MutableState<String?>,
        private val after: Any?,
        private val resultMessage: MutableState<Any?>,
    ) : () -> Unit {

        /**
         * Sets variant 0 and stores startedAt in the after slot, where invoke later casts it back
         * to MutableState.
         */
        constructor(
            viewModel: DeviceViewModel,
            device: DeviceDto,
            update: OtaUpdateDto,
            busy: MutableState<Boolean?>,
            errorMessage: MutableState<String?>,
            progress: MutableState<Float?>,
            statusText: MutableState<String?>,
            version: MutableState<String?>,
            resultMessage: MutableState<Any?>,
            startedAt: MutableState<Any?>,
        ) : this(variant = 0, first = viewModel, second = device, third = update,
            busy = busy, errorMessage = errorMessage, progress = progress,
            statusText = statusText, version = version, after = startedAt,
            resultMessage = resultMessage)

        /**
         * Sets variant 1 and stores afterConfirm in the after slot. The resultMessage holder is
         * later cast to MutableState<Boolean> and passed on as confirming.
         */
        constructor(
            url: String?,
            backgroundScope: CoroutineScope,
            marketplaceRepository: MarketplaceRepository,
            busy: MutableState<Boolean?>,
            errorMessage: MutableState<String?>,
            progress: MutableState<Float?>,
            statusText: MutableState<String?>,
            version: MutableState<String?>,
            afterConfirm: (Any?) -> Unit,
            resultMessage: MutableState<Any?>,
        ) : this(variant = 1, first = url, second = backgroundScope,
            third = marketplaceRepository, busy = busy, errorMessage = errorMessage,
            progress = progress, statusText = statusText, version = version,
            after = afterConfirm, resultMessage = resultMessage)

        /**
         * Each cast below assumes the slots were filled by the constructor matching variant; a
         * mismatched slot throws ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke() {
            when (variant) {
                0 -> {
                    // These writes happen synchronously before the coroutine starts, so the UI
                    // shows busy, no error and 5% progress at once.
                    busy.value = true
                    errorMessage.value = null
                    progress.value = 0.05f
                    statusText.value = "Отправка команды на устройство…"
                    val viewModel = first as DeviceViewModel
                    // Only the device id is captured, not the whole DeviceDto.
                    val deviceId = (second as DeviceDto).id
                    val update = third as OtaUpdateDto
                    val targetVersion = update.version
                    // Each callback gets the shared state holders it updates plus a variant
                    // number, so the task reports back only through these states.
                    val onStart = SearchViewModel(busy, version, progress, statusText, 0)
                    val onProgress = ScreenComponents(progress, statusText, 1)
                    val onFailure = DialogStateUpdater(busy, version, errorMessage, 1)
                    val startedAt = after as MutableState<Any?>
                    val onResult = DeviceActionTask(
                        update,
                        progress,
                        statusText,
                        version,
                        resultMessage,
                        startedAt,
                        errorMessage,
                        0,
                    )
                    // Built from version and errorMessage and passed to FirmwareUpdateTask as its
                    // last callback.
                    val onDone = StatusResetAction(version, errorMessage, 3)

                    // Only one OTA run at a time: the previous job is cancelled first.
                    viewModel.otaJob?.cancel()
                    // The target version is trimmed once here, so surrounding whitespace from the
                    // DTO never reaches the update task.
                    val trimmedVersion = targetVersion.trim()
                    // Storing the job lets the next invoke cancel it, and viewModelScope cancels
                    // it when the view model is cleared.
                    viewModel.otaJob = viewModel.viewModelScope.launch {
                        // run receives the launched coroutine's own scope, so anything it starts
                        // there is cancelled together with otaJob.
                        FirmwareUpdateTask(
                            deviceId,
                            viewModel,
                            onStart,
                            onProgress,
                            onResult,
                            onFailure,
                            onDone,
                            trimmedVersion,
                        ).run(this)
                    }
                }

                else -> {
                    // With a null URL nothing is launched and no state is touched, so busy and
                    // progress keep their previous values.
                    val url = first as String?
                    if (url != null) {
                        (second as CoroutineScope).launch(
                            block = OrderSubmitCoroutine(
                                repository = third as MarketplaceRepository,
                                url = url,
                                busy = busy,
                                errorMessage = errorMessage,
                                progress = progress,
                                statusText = statusText,
                                resultMessage = version,
                                afterConfirm = after as (Any?) -> Unit,
                                confirming = resultMessage as MutableState<Boolean>,
                            ),
                        )
                    }
                }
            }
        }
    }
}
