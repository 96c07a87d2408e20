/*
 * Stores what one of three background tasks needs and, when invoked, starts that task as a
 * coroutine in the captured scope. Each secondary constructor fixes caseId and packs its own
 * arguments into the untyped slots language, utcOffset, source and query. The meaning of each slot
 * therefore depends on which constructor built the object. The loading, error and result states
 * are handed to the launched task, and only case 1 resets them itself before launching.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.data.dto.BookingRepository
import app.data.dto.ServiceClient
import app.device.ui.DeviceActionTask
import app.device.ui.OrderDocumentInfo
import app.di.AppContainer
import app.marketplace.MarketplaceRepository
import app.ui.ChatIcons
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts one of three background tasks in [workflowId], selected by [caseId].
 */
class LaunchBlock private constructor(
    @JvmField val caseId: Int,
    @JvmField val loading: MutableState<Boolean>,
    @JvmField val error: MutableState<Any?>,
    @JvmField val result: MutableState<Any?>,
    @JvmField val workflowId: CoroutineScope,
    @JvmField val language: Any?,
    @JvmField val utcOffset: Any?,
    @JvmField val source: Any?,
    @JvmField val query: Any?,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Case 1: language holds the container, utcOffset the client, and source and query hold the
     * two extra states.
     */
    constructor(
        container: AppContainer,
        scope: CoroutineScope,
        client: ServiceClient,
        loading: MutableState<Boolean>,
        error: MutableState<Any?>,
        result: MutableState<Any?>,
        source: MutableState<Any?>,
        query: MutableState<Any?>,
    ) : this(1, loading, error, result, scope, container, client, source, query)

    /**
     * Case 0: language holds the focus manager, utcOffset the keyboard controller (which may be
     * null), source the repository and query the text.
     */
    constructor(
        scope: CoroutineScope,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        loading: MutableState<Boolean>,
        repository: BookingRepository,
        text: String,
        error: MutableState<Any?>,
        result: MutableState<Any?>,
    ) : this(0, loading, error, result, scope, focusManager, keyboardController, repository, text)

    /**
     * Case 2: language holds the repository, utcOffset the id, source the document and query the
     * text. The leading text parameter is the one stored in query.
     */
    constructor(
        text: String,
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        repository: MarketplaceRepository,
        id: String,
        document: OrderDocumentInfo,
        error: MutableState<Any?>,
        result: MutableState<Any?>,
    ) : this(2, loading, error, result, scope, repository, id, document, text)

    override fun invoke() {
        // Each cast below must match the constructor that set caseId, or it throws
        // ClassCastException. Any caseId other than 0 or 1 takes the else branch.
        when (caseId) {
            0 -> {
                // Focus and the keyboard are cleared on the calling thread before the coroutine is
                // started.
                EngineerChatTime.clearInputFocus(language as FocusManager, utcOffset as SoftwareKeyboardController?)
                val repository = source as BookingRepository
                val text = query as String
                // launch returns at once, so invoke never waits for the payment task.
                workflowId.launch(
                    block = PaymentSuspendLambda(loading, repository, text, error, result, null),
                )
            }
            1 -> {
                // Resetting all three states before the launch means loading is already true when
                // invoke returns. The previous error or result is not shown while the new task
                // runs.
                loading.value = true
                error.value = null
                result.value = null
                workflowId.launch(
                    block = DeviceActionTask(
                        language as AppContainer,
                        utcOffset as ServiceClient,
                        source as MutableState<Any?>,
                        result,
                        query as MutableState<Any?>,
                        error,
                        loading,
                        null,
                        5,
                    ),
                )
            }
            else -> {
                val repository = language as MarketplaceRepository
                val id = utcOffset as String
                val document = source as OrderDocumentInfo
                val text = query as String
                val sendIcon = ChatIcons.send
                workflowId.launch(
                    block = DeviceActionTask(loading, repository, id, text, document, error, result, null),
                )
            }
        }
    }
}
