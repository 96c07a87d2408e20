/*
 * Runs one of four server actions for a form screen, chosen by variant, and reports the outcome
 * through shared Compose states. Each action raises loadingState, calls one ServiceClient method
 * with title and values read from the states, and hands the states to ScreenUtils.launchSaveForm.
 * It then writes a message into messageState and lowers loadingState. The same state slots hold
 * different types in different variants, so callers must fill them to match the variant that will
 * run.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.dispatch.ScreenUtils
import kotlinx.coroutines.CoroutineScope

/**
 * All states are held by reference, so every write here reaches whatever composable reads them;
 * variant is fixed for the object's lifetime.
 */
internal class SaveFormJob(
    private val variant: Int,
    private val loadingState: MutableState<Boolean>,
    private val repository: ServiceClient,
    private val title: String,
    private val flow: CoroutineScope,
    private val nameState: MutableState<Any?>,
    private val emailState: MutableState<Any?>,
    private val phoneState: MutableState<Any?>,
    private val addressState: MutableState<Any?>,
    private val commentState: MutableState<Any?>,
    private val attachState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
) {
    // The launcher's two argument orders (ServiceActionLauncher cases 0 and 3, cases 1 and 2):
    // the same states in the same order, the scope at another place, the variant last.
    @Suppress("UNCHECKED_CAST")
    constructor(
        loading: MutableState<Boolean>, repository: ServiceClient, title: String, name: MutableState<*>,
        email: MutableState<*>, flow: CoroutineScope, phone: MutableState<*>, address: MutableState<*>,
        comment: MutableState<*>, attach: MutableState<*>, message: MutableState<*>, variant: Int,
    ) : this(
        variant, loading, repository, title, flow, name as MutableState<Any?>, email as MutableState<Any?>,
        phone as MutableState<Any?>, address as MutableState<Any?>, comment as MutableState<Any?>,
        attach as MutableState<Any?>, message as MutableState<Any?>,
    )

    /**
     * Same as the constructor above with flow moved to fourth place, and it delegates there. The
     * casts do not check element types, so a state of the wrong type fails only when an action
     * reads it with as.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        loading: MutableState<Boolean>, repository: ServiceClient, title: String, flow: CoroutineScope,
        name: MutableState<*>, email: MutableState<*>, phone: MutableState<*>, address: MutableState<*>,
        comment: MutableState<*>, attach: MutableState<*>, message: MutableState<*>, variant: Int,
    ) : this(loading, repository, title, name, email, flow, phone, address, comment, attach, message, variant)

    /**
     * Lets the job be called as job(), forwarding to run.
     */
    suspend operator fun invoke() = run()

    // Each variant runs one server action, reloads the screen data and reports the result.
    suspend fun run() {
        // Only 0, 1 and 2 select their own action; every other value, such as 3 or -1, saves
        // comments.
        when (variant) {
            0 -> saveForm()
            1 -> saveChecklist()
            2 -> createPdf()
            else -> saveComments()
        }
    }

    /**
     * Here emailState must hold a Boolean and nameState a String; a blank name such as "  " is
     * sent as null, while "abc" is sent as is.
     */
    private suspend fun saveForm() {
        ScreenUtils.setBooleanState(loadingState, true)

        // The casts sit inside try, so a state of the wrong type throws ClassCastException, which
        // is caught and shows the failure message just like a server error; catching Throwable
        // also catches coroutine cancellation.
        try {
            repository.setPermission(
                title,
                (nameState.value as String).takeIf { it.isNotBlank() },
                emailState.value as Boolean,
                false,
            )
            // Passes the states with phone first and name last; the other actions pass the same
            // states in other orders.
            ScreenUtils.launchSaveForm(
                flow,
                phoneState,
                repository,
                title,
                addressState,
                commentState,
                attachState,
                emailState,
                nameState,
            )
            // Reached only when both calls return without throwing.
            messageState.value = "Данные чек-листа сохранены"
        } catch (_: Throwable) {
            messageState.value = "Не удалось сохранить"
        }

        // Placed after try/catch so the flag is cleared on success and on every caught failure.
        ScreenUtils.setBooleanState(loadingState, false)
    }

    private suspend fun saveChecklist() {
        ScreenUtils.setBooleanState(loadingState, true)

        try {
            // Sends only title with both values null and the last flag true, so no state is read
            // before launchSaveForm.
            repository.setPermission(title, null, null, true)
            ScreenUtils.launchSaveForm(
                flow,
                nameState,
                repository,
                title,
                emailState,
                phoneState,
                addressState,
                commentState,
                attachState,
            )
            messageState.value = "Чек-лист завершён"
        } catch (_: Throwable) {
            messageState.value = "Ошибка"
        }

        ScreenUtils.setBooleanState(loadingState, false)
    }

    private suspend fun createPdf() {
        ScreenUtils.setBooleanState(loadingState, true)

        try {
            // The returned value is not used; only whether the call throws decides which message
            // appears.
            repository.fetchText(title)
            ScreenUtils.launchSaveForm(
                flow,
                nameState,
                repository,
                title,
                emailState,
                phoneState,
                addressState,
                commentState,
                attachState,
            )
            messageState.value = "Акт сформирован (PDF в заявке и на почте клиента)"
        } catch (_: Throwable) {
            messageState.value = "PDF не создан"
        }

        ScreenUtils.setBooleanState(loadingState, false)
    }

    private suspend fun saveComments() {
        ScreenUtils.setBooleanState(loadingState, true)

        try {
            // Unlike saveForm, emailState must hold a String here; each blank string becomes null,
            // so two blank fields send null and null.
            repository.updateDevice(
                title,
                (nameState.value as String).takeIf { it.isNotBlank() },
                (emailState.value as String).takeIf { it.isNotBlank() },
            )
            // Name and email move to the middle of the argument list here.
            ScreenUtils.launchSaveForm(
                flow,
                phoneState,
                repository,
                title,
                addressState,
                nameState,
                emailState,
                commentState,
                attachState,
            )
            messageState.value = "Комментарии сохранены"
        } catch (_: Throwable) {
            messageState.value = "Не удалось сохранить"
        }

        // Runs even when updateDevice or launchSaveForm failed.
        ScreenUtils.setBooleanState(loadingState, false)
    }
}
