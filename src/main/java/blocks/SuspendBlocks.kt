package blocks

import androidx.compose.runtime.ProduceStateScope
import app.presence.PresenceTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import runtime.ValueCollector

/**
 * withContext blocks selected by [kind]:
 * 16 = the presence sync's device fetch ([first] is the PresenceTracker): the device list from the
 * server, or null when the request fails, so the caller keeps its last list;
 * 18 = collectAsState's collection in another context ([first] is the flow, [second] the
 * produceState scope that takes every value).
 */
class SuspendBlocks private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(tracker: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(kind, tracker, null)

    constructor(flow: Any?, scope: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(kind, flow, scope)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        16 -> runCatching { (first as PresenceTracker).deviceRepository.store.getDevices() }.getOrNull()
        else -> (first as Flow<Any?>).collect(ValueCollector(second as ProduceStateScope<Any?>, 0))
    }
}
