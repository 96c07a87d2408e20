/*
 * Dispatches one of three side effects from a single class, whose five untyped constructor fields
 * are reinterpreted by each branch of start according to kind. A caller must pair each kind with
 * arguments of exactly the types that branch casts to, because a mismatch throws
 * ClassCastException from start itself. Only kind 1 uses the receiver scope passed to start.
 */
package app.chat

import app.data.dto.ServiceClient
import app.device.control.DeviceTaskCoroutine
import app.device.state.DeviceTaskState
import app.device.sync.DeviceSyncCoroutine
import app.device.ui.DeviceCoroutine
import app.shop.ui.ShopScreens
import app.marketplace.MarketplaceRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.node.NodeCoordinator

/**
 * Runs the side effect selected by [kind]: 0 launches in a captured scope, 1 launches two jobs
 * in the receiver scope and returns the second, 2 calls the search update directly.
 */
internal class TaskCoroutine(
    private val kind: Int,
    private val extra: Any?,
    private val routes: Any?,
    private val front: Any?,
    private val firstLayer: Any?,
    private val readiness: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    fun start(receiver: CoroutineScope): Any {
        // The when is the return value: branch 0 and the else yield Unit, while branch 1 yields
        // the Job of its second launch. Any kind other than 0 or 1, including negative values,
        // takes the else.
        return when (kind) {
            0 -> {
                val scope = routes as CoroutineScope
                val repository = extra as ServiceClient
                val entryId = front as String
                val firstState = firstLayer as MutableState<*>
                val secondState = readiness as MutableState<*>
                scope.launch {
                    DeviceCoroutine(repository, entryId, firstState, secondState)
                }
                Unit
            }
            1 -> {
                val target = extra as BringIntoViewResponderNode
                val node = front as NodeCoordinator
                val onDone = firstLayer as () -> Unit
                receiver.launch {
                    DeviceSyncCoroutine(target, node, onDone)
                }
                // This cast runs after the first job has been launched, so a wrong readiness type
                // leaves the sync job running while start throws.
                val taskState = readiness as DeviceTaskState
                receiver.launch {
                    DeviceTaskCoroutine(target, taskState)
                }
            }
            else -> {
                ShopScreens.updateSearchQuery(
                    front as String,
                    routes as CoroutineScope,
                    extra as MarketplaceRepository,
                    firstLayer as MutableState<*>,
                    readiness as MutableState<*>,
                )
                Unit
            }
        }
    }
}
