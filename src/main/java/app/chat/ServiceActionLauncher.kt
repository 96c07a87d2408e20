/*
 * Turns a click into a coroutine launch on the given scope, choosing the work by an integer case
 * index fixed at construction. Two public constructors fill one private constructor. The
 * ServiceClient constructor takes the index from the caller, while the SupportRepository
 * constructor always stores 4. Both keep the client or repository in the untyped target field, and
 * invoke casts it back per branch, so cases 0–3 expect a ServiceClient and every other index
 * expects a SupportRepository. The chat state holders are only passed along, and this class writes
 * submitting and error only in the repository branch.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.about.OrderSubmitCoroutine
import help.SupportRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Запускает действие в [scope]: варианты 0–3 передают сервис в SaveFormJob,
 * остальные ставят submitting, сбрасывают ошибку и запускают OrderSubmitCoroutine.
 */
class ServiceActionLauncher private constructor(
    private val caseIndex: Int,
    private val scope: CoroutineScope,
    private val submitting: MutableState<Boolean>,
    private val target: Any,
    private val op: String,
    private val error: MutableState<String?>,
    private val chatItems: MutableState<Int>,
    private val chatLimit: MutableState<Int>,
    private val chatOffset: MutableState<Int>,
    private val chatFlagFilter: MutableState<Boolean>,
    private val chatSearch: MutableState<String>,
    private val chatSort: MutableState<Int>,
) : () -> Unit {

    /**
     * The index must be 0–3 for this constructor. Any other value reaches the else branch of
     * invoke, where casting the ServiceClient to SupportRepository throws ClassCastException.
     */
    constructor(
        scope: CoroutineScope,
        submitting: MutableState<Boolean>,
        service: ServiceClient,
        op: String,
        error: MutableState<String?>,
        chatItems: MutableState<Int>,
        chatLimit: MutableState<Int>,
        chatOffset: MutableState<Int>,
        chatFlagFilter: MutableState<Boolean>,
        chatSearch: MutableState<String>,
        chatSort: MutableState<Int>,
        caseIndex: Int,
    ) : this(
        caseIndex,
        scope,
        submitting,
        service,
        op,
        error,
        chatItems,
        chatLimit,
        chatOffset,
        chatFlagFilter,
        chatSearch,
        chatSort,
    )

    /**
     * Fixes the index at 4, which no numbered case in invoke matches, so a launcher built this way
     * always takes the repository branch.
     */
    constructor(
        scope: CoroutineScope,
        submitting: MutableState<Boolean>,
        error: MutableState<String?>,
        repository: SupportRepository,
        op: String,
        chatItems: MutableState<Int>,
        chatLimit: MutableState<Int>,
        chatOffset: MutableState<Int>,
        chatFlagFilter: MutableState<Boolean>,
        chatSearch: MutableState<String>,
        chatSort: MutableState<Int>,
    ) : this(
        4,
        scope,
        submitting,
        repository,
        op,
        error,
        chatItems,
        chatLimit,
        chatOffset,
        chatFlagFilter,
        chatSearch,
        chatSort,
    )

    /**
     * Returns as soon as the coroutine is launched, and the save or submit work itself runs later
     * on scope.
     */
    override fun invoke() {
        when (caseIndex) {
            // Cases 0 and 3 pass error and chatItems before scope, while cases 1 and 2 pass scope
            // first. Because the types differ by position, the two orders select different
            // SaveFormJob constructors, so each case must keep its own order.
            0 -> {
                // The cast runs before launch, so a wrong target type fails synchronously in
                // invoke and not inside the coroutine.
                val service = target as ServiceClient
                scope.launch {
                    // caseIndex is passed on as well, so SaveFormJob receives which of the four
                    // cases started it.
                    SaveFormJob(
                        submitting,
                        service,
                        op,
                        error,
                        chatItems,
                        scope,
                        chatLimit,
                        chatOffset,
                        chatFlagFilter,
                        chatSearch,
                        chatSort,
                        caseIndex,
                    ).invoke()
                }
            }

            // Same argument order as case 2; only the passed caseIndex value differs.
            1 -> {
                val service = target as ServiceClient
                scope.launch {
                    SaveFormJob(
                        submitting,
                        service,
                        op,
                        scope,
                        error,
                        chatItems,
                        chatLimit,
                        chatOffset,
                        chatFlagFilter,
                        chatSearch,
                        chatSort,
                        caseIndex,
                    ).invoke()
                }
            }

            2 -> {
                val service = target as ServiceClient
                scope.launch {
                    SaveFormJob(
                        submitting,
                        service,
                        op,
                        scope,
                        error,
                        chatItems,
                        chatLimit,
                        chatOffset,
                        chatFlagFilter,
                        chatSearch,
                        chatSort,
                        caseIndex,
                    ).invoke()
                }
            }

            // Same argument order as case 0, with caseIndex 3 passed on.
            3 -> {
                val service = target as ServiceClient
                scope.launch {
                    SaveFormJob(
                        submitting,
                        service,
                        op,
                        error,
                        chatItems,
                        scope,
                        chatLimit,
                        chatOffset,
                        chatFlagFilter,
                        chatSearch,
                        chatSort,
                        caseIndex,
                    ).invoke()
                }
            }

            else -> {
                // Both are set before launch, so the busy flag and the cleared error are visible
                // as soon as the click returns, before the coroutine starts.
                submitting.value = true
                error.value = null
                val repository = target as SupportRepository
                scope.launch {
                    // Receives the same submitting and error holders that were just reset above,
                    // along with the repository and the chat state.
                    OrderSubmitCoroutine(
                        repository,
                        op,
                        chatItems,
                        chatLimit,
                        chatOffset,
                        chatFlagFilter,
                        chatSearch,
                        chatSort,
                        error,
                        submitting,
                    ).invoke()
                }
            }
        }
    }

}
