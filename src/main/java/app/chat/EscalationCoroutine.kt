package app.chat

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.dispatch.ScreenUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Escalation `launch` body. Sends [phoneNumber] and [token] through [repository]
 * while [busyFlag] is set, clears the code input and timer, relaunches the form
 * save and reports the outcome in [cancelState].
 */
suspend fun EscalationCoroutine(
    busyFlag: MutableState<Boolean>,
    repository: ServiceClient,
    phoneNumber: String,
    token: String,
    codeInput: MutableState<String>,
    timerState: MutableState<Boolean>,
    eventFlow: CoroutineScope,
    attemptState: MutableState<Any?>,
    limitState: MutableState<Any?>,
    historyState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    successState: MutableState<Any?>,
    finishState: MutableState<Any?>,
    cancelState: MutableState<String>,
) {
    ScreenUtils.setBooleanState(busyFlag, true)
    try {
        // If sending throws, the input, timer and form save are left untouched and only the
        // failure text is shown.
        repository.sendMessage(phoneNumber, token)
        codeInput.value = ""
        timerState.value = false
        ScreenUtils.launchSaveForm(
            eventFlow, attemptState, repository, phoneNumber,
            limitState, historyState, errorState, successState, finishState,
        )
        // Success text is set only after every step above has returned without throwing.
        cancelState.value = "Эскалация отправлена"
    } catch (e: Throwable) {
        // Any failure in the steps above is reported as a failed escalation.
        cancelState.value = "Не удалось эскалировать"
    }
    // Reached on both outcomes, since the catch takes every Throwable.
    ScreenUtils.setBooleanState(busyFlag, false)
}
