/*
 * Reacts to the lifecycle resume event by starting saveFlowJob in the given coroutine scope, but
 * only while a user id is set and paying is false. The states are read when the event arrives, so
 * changes made between resumes decide the next run. Each qualifying resume launches a fresh
 * coroutine.
 */
package app.about

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.support.SupportUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResumeObserver(
    private val scope: CoroutineScope,
    private val userId: MutableState<String?>,
    private val paying: MutableState<Boolean>,
    private val status: MutableState<Int>,
    private val error: MutableState<String?>,
    private val isTrial: Boolean,
    private val onBack: () -> Unit,
    private val services: SupportUtils,
    private val loading: MutableState<Boolean>,
    private val catalog: MutableState<List<String>>,
    private val me: MutableState<String?>,
    private val selectedPlanId: MutableState<String?>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner, event: Lifecycle.Event) {
        // Adding an observer replays events up to the owner's current state, so an observer
        // registered while the owner is already resumed gets ON_RESUME at once.
        if (event == Lifecycle.Event.ON_RESUME) {
            val id = userId.value
            val state = paying.value
            if (id != null && !state) {
                scope.launch {
                    saveFlowJob(userId,
                        status,
                        error,
                        isTrial,
                        onBack,
                        services,
                        loading,
                        catalog,
                        me,
                        selectedPlanId)
                }
            }
        }
    }
}
