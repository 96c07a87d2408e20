/*
 * Packs several suspend bodies behind one function type, selected by an integer kind. These cover
 * interaction emission, presence syncing, frame loops, state production and scroll or drag
 * plumbing. Each secondary constructor fixes which fields a kind reads; the scroll-logic and
 * velocity constructors fix kinds 9 and 10. Kind 6 wraps a kind-5 job and runs it under the
 * controller's mutex, so its scroll body also toggles the scrolling flag. Presence kinds 1 and 2
 * mark the tracker as syncing, hold off further syncs for a window, and clear the syncing flag in
 * finally.
 */
package presence

import adapters.ScopeAdapter
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ProduceStateScope
import app.logging.AppLogger
import app.presence.PresenceTracker
import blocks.SuspendBlocks
import geometry.PackedVelocity
import gestures.DragTarget
import gestures.GestureAction
import gestures.NestedScrollingScope
import gestures.ScrollController
import gestures.ScrollLogic
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layout.TrackerSyncBlock
import mutation.MutateBlock
import runtime.FrameLoop
import runtime.ValueCollector
import ui.LaunchedBlock
import ui.VelocityHolder

/**
 * Suspend block whose work is selected by [kind]; [subject], [target] and [argument]
 * hold the values captured for that kind. Kinds that take no [subject] use the
 * invocation receiver instead.
 */
class PresenceSyncJob private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val target: Any?,
    private val argument: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Form for kinds that read subject, such as 0, 2 and 6.
     */
    constructor(subject: Any?, target: Any?, argument: Any?, kind: Int) : this(kind, subject, target, argument)

    /**
     * Leaves subject null for kinds that read only target and argument, such as the kind-5 job
     * built by kind 6.
     */
    constructor(target: Any?, argument: Any?, kind: Int) : this(kind, null, target, argument)

    /**
     * Kind 9: target holds the logic and argument holds the nested-scroll body.
     */
    constructor(logic: ScrollLogic, block: suspend (NestedScrollingScope) -> Unit) : this(9, null, logic, block)

    /**
     * Kind 10, reached through the else branch: subject is the block, target the scope and
     * argument the velocity holder.
     */
    constructor(
        block: suspend (CoroutineScope, PackedVelocity) -> Unit,
        gestureTarget: CoroutineScope,
        velocity: VelocityHolder,
    ) : this(10, block, gestureTarget, velocity)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            // The handle is disposed only after emit returns; if emit throws, disposal is skipped.
            0 -> {
                (subject as MutableInteractionSource).emit(target as Interaction)
                (argument as DisposableHandle?)?.dispose()
            }
            1 -> {
                val tracker = target as PresenceTracker
                tracker.syncing = true
                // Holds off further syncs for 120000 ms while running. The finally resets this to
                // 0, so a foreground sync leaves no cooldown behind.
                tracker.syncBlockedUntil = System.currentTimeMillis() + 120000L
                try {
                    val fetched = withContext(Dispatchers.IO, SuspendBlocks(tracker, null, 16)) as List<*>?
                    val presence = fetched ?: tracker.lastPresence
                    tracker.lastPresence = presence
                    withContext(Dispatchers.IO, TrackerSyncBlock(tracker, null))
                    // The argument must be a Map; a failed cast is an Exception, so it is logged
                    // and the finally still clears both fields.
                    PresenceTracker.mergeStatuses(tracker, argument as Map<*, *>, presence)
                    tracker.publish(presence)
                } catch (e: Exception) {
                    AppLogger.warn("Presence", "foreground presence sync: " + e.message)
                } finally {
                    tracker.syncing = false
                    tracker.syncBlockedUntil = 0L
                }
            }
            2 -> {
                val onDone = argument as () -> Unit
                val tracker = subject as PresenceTracker
                val scope = tracker.scope
                try {
                    tracker.syncing = true
                    tracker.syncBlockedUntil = System.currentTimeMillis() + 120000L
                    try {
                        withContext(Dispatchers.IO, TrackerSyncBlock(tracker, null))
                        PresenceTracker.mergeInitial(tracker, target as List<*>)
                        if (tracker.lastPresence.isNotEmpty()) {
                            tracker.publish(tracker.lastPresence)
                        }
                        // Set on both success and failure, so a failed cold sync still counts as
                        // done.
                        tracker.coldLaunchDone = true
                        AppLogger.debug("Presence", "cold launch sync done")
                    } catch (e: Exception) {
                        AppLogger.warn("Presence", "cold launch sync failed: " + e.message)
                        tracker.coldLaunchDone = true
                    }
                } finally {
                    tracker.syncing = false
                    // Unlike kind 1, a 30000 ms cooldown remains after a cold launch. The
                    // follow-up launch and onDone run even when the sync threw something the catch
                    // does not take.
                    tracker.syncBlockedUntil = System.currentTimeMillis() + 30000L
                    scope.launch(block = LaunchedBlock(tracker, null, 13))
                    onDone()
                }
            }
            3 -> {
                (target as FrameLoop).run(receiver as CoroutineScope, argument as MonotonicFrameClock)
            }
            4 -> {
                val flow = argument as Flow<Any?>
                val context = target as CoroutineContext
                val scope = receiver as ProduceStateScope<Any?>
                // With no extra context the flow is collected in the caller's context; otherwise
                // collection moves into the given context.
                if (context == EmptyCoroutineContext) {
                    flow.collect(ValueCollector(scope, 0))
                } else {
                    withContext(context, SuspendBlocks(flow, scope, null, 18))
                }
            }
            5 -> {
                val scrolling = (target as ScrollController).scrollingState
                // True only while the body runs; the finally resets it even on error or
                // cancellation.
                scrolling.value = true
                try {
                    (argument as suspend (ScrollScope) -> Unit)(receiver as ScrollScope)
                } finally {
                    scrolling.value = false
                }
            }
            6 -> {
                val controller = subject as ScrollController
                val mutex = controller.mutex
                val scrollScope = controller.scrollScope
                val priority = target as MutatePriority
                val block = PresenceSyncJob(controller, argument, 5)
                // Runs the kind-5 body through the controller's mutex at the given priority, with
                // the controller's scroll scope.
                coroutineScope(MutateBlock(priority, mutex, block, scrollScope, null))
            }
            7 -> {
                val action = target as GestureAction
                action.invoke(ScopeAdapter(16, receiver as DragScope, argument as DragTarget))
            }
            8 -> {
                val action = target as GestureAction
                action.invoke(ScopeAdapter(17, receiver as NestedScrollingScope, argument as ScrollLogic))
            }
            9 -> {
                val logic = target as ScrollLogic
                // Stored before the body runs, because the body receives the logic's nested scope
                // rather than this receiver.
                logic.activeScope = receiver as ScrollScope
                (argument as suspend (NestedScrollingScope) -> Unit)(logic.nestedScope)
            }
            else -> {
                val block = subject as suspend (CoroutineScope, PackedVelocity) -> Unit
                // Rewraps the holder's raw packed value as a PackedVelocity before calling the
                // block.
                val velocity = PackedVelocity((argument as VelocityHolder).packedValue)
                block(target as CoroutineScope, velocity)
            }
        }
    }
}
