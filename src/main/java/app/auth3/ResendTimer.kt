package app.auth3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Wait before an emailed code may be sent again: [secondsLeft] counts down from [seconds] once
 * started; [sent] turns true after a code was sent again.
 */
class ResendTimer(private val scope: CoroutineScope, private val seconds: Int = 60) {
    val secondsLeft = MutableStateFlow(0)
    val sent = MutableStateFlow(false)
    private var job: Job? = null

    // A countdown that is still running is kept, so repeated calls do not restart it.
    fun start() {
        if (job?.isActive == true) return
        secondsLeft.value = seconds
        job = scope.launch {
            while (secondsLeft.value > 0) {
                delay(1000)
                secondsLeft.value = secondsLeft.value - 1
            }
        }
    }

    fun restart() {
        job?.cancel()
        start()
    }
}
