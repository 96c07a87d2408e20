/*
 * Starts five independent coroutines in the given scope. Four collect the device's stage, rinse,
 * completed and reset streams, each through a RegenEventCollector built with the view model and an
 * index from 0 to 3. The fifth asks the device events source to refresh once.
 */
package app.device.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Subscribes to the device event streams and triggers a refresh after ten seconds. */
internal fun RegenViewModel.launchRegenTimerCoroutines(scope: CoroutineScope) {
    val owner = this
    scope.launch {
        owner.repository.deviceEvents().stageEvents.collect(RegenEventCollector(owner, 0))
    }
    scope.launch {
        owner.repository.deviceEvents().rinseEvents.collect(RegenEventCollector(owner, 1))
    }
    scope.launch {
        owner.repository.deviceEvents().completedEvents.collect(RegenEventCollector(owner, 2))
    }
    scope.launch {
        owner.repository.deviceEvents().resetEvents.collect(RegenEventCollector(owner, 3))
    }
    scope.launch {
        // This runs alongside the collectors and fires a single time, not on a repeating schedule.
        delay(timeMillis = 10_000)
        owner.repository.deviceEvents().refresh()
    }
}
