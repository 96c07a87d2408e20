package app.device.ui

// Two members of SetupCoroutine, moved aside: they read app.status.StatusRepository,
// refreshDeviceStatus and app.dashboard.loadDashboard, which no file of the program holds or
// shows the form of, and nothing calls either one. They stay here, out of the build (README).

import androidx.compose.runtime.MutableState
import app.dashboard.loadDashboard
import app.di.AppContainer
import app.status.StatusRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

    fun SetupCoroutine.pollPeriodically(
        scope: CoroutineScope,
        first: MutableState<*>,
        repository: StatusRepository,
        second: MutableState<*>,
        third: MutableState<*>
    ): suspend CoroutineScope.() -> Unit = {
        while (isActive) {
            // The delay comes first, so the first refresh happens 45 seconds after the loop
            // starts, not immediately.
            delay(45_000L)
            // The refresh runs in its own coroutine, so a slow refresh does not push back the next
            // tick. Refreshes can overlap.
            scope.launch { refreshDeviceStatus(true, first, repository, second, third) }
        }
    }

    fun SetupCoroutine.loadInitial(
        first: MutableState<*>,
        second: MutableState<*>,
        container: AppContainer,
        third: MutableState<*>,
        fourth: MutableState<*>,
        fifth: MutableState<*>
    ): suspend CoroutineScope.() -> Unit = {
        loadDashboard(first, second, container, third, fourth, fifth)
    }
