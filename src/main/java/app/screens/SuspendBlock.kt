package app.screens

import app.billing.BillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work launched in the billing view model's scope: hands [value] to [onDone] from there. [owner]
 * only gives the scope; [kind] names the call site.
 */
class SuspendBlock(
    private val onDone: (Any?) -> Unit,
    private val owner: BillingViewModel,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDone(value)
    }
}
