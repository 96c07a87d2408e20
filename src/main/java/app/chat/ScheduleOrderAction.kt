/*
 * Launches a SaveEntryAction coroutine on the given scope each time it is invoked. The stored
 * states and the service client are passed in constructor order, followed by a trailing null. The
 * class keeps no state of its own; the launched block receives the caller's own MutableState
 * objects.
 */
package app.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The parameter named canSave holds the ServiceClient; all parameters go to SaveEntryAction by
 * position, so they must stay in this order.
 */
class ScheduleOrderAction(
    private val scope: CoroutineScope,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val statusState: MutableState<String>,
    private val canSave: ServiceClient,
    private val validation: MutableState<String?>,
    private val reminder: MutableState<String>,
    private val fieldState: MutableState<String>,
    private val tagState: MutableState<String>,
    private val commentState: MutableState<*>,
    private val isCompletedState: MutableIntState,
    private val map: MutableState<Boolean>,
    private val noteState: MutableIntState,
    private val onResult: MutableIntState,
    private val durationState: MutableIntState,
    private val result: MutableIntState,
    private val onDismiss: MutableState<String>
) : Function0<Unit> {
    /**
     * Every call starts a separate coroutine, even if an earlier one is still running.
     */
    override fun invoke() {
        scope.launch(
            block = SaveEntryAction(
                titleState,
                descriptionState,
                statusState,
                canSave,
                validation,
                reminder,
                fieldState,
                tagState,
                commentState,
                isCompletedState,
                map,
                noteState,
                onResult,
                durationState,
                result,
                onDismiss,
                null,
            )
        )
    }
}
