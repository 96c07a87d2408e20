package ui

import app.presence.PresenceTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Blocks launched by the presence sync, selected by [kind]. 13: after the cold launch sync the
 * tracker stays blocked for a while (syncBlockedUntil); this waits until that time and lifts the
 * block, unless another sync has set a later time meanwhile.
 */
class LaunchedBlock(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 13) { "LaunchedBlock kind $kind" }
        val tracker = owner as PresenceTracker
        val until = tracker.syncBlockedUntil
        delay(until - System.currentTimeMillis())
        if (tracker.syncBlockedUntil == until) tracker.syncBlockedUntil = 0L
    }
}
