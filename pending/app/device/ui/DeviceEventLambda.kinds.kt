package app.device.ui

// Kinds 4 to 7 of DeviceEventLambda and the constructors only they use, moved aside (not a
// first-commit file of its own): they hand their work to app.data.DeviceRepository,
// DeviceActionTask kind 7, DeviceLoadTask, app.edit.openEditor/EditModel and
// app.model.EditEntry/StateCallbackLambda, which no file of the program holds or shows the work
// of, and nothing builds these kinds. They stay here, out of the build (README).

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.common.StateCallbackLambda
import app.data.DeviceRepository
import app.edit.openEditor
import app.model.EditEntry
import app.model.EditModel
import kotlinx.coroutines.CoroutineScope

    constructor(
        model: EditModel,
        onSourceValue: Function1<*, *>,
        onExtraValue: Function1<*, *>,
        onStateValue: Function1<*, *>,
        onSecondaryValue: Function1<*, *>,
    ) {
        this.kind = 6
        this.target = model
        this.source = onSourceValue
        this.extra = onExtraValue
        this.state = onStateValue
        this.secondaryState = onSecondaryValue
    }

    constructor(
        scope: CoroutineScope,
        state: MutableState<*>,
        repository: DeviceRepository,
        secondaryState: MutableState<*>,
        extra: MutableState<*>,
    ) {
        this.kind = 5
        this.target = scope
        this.state = state
        this.source = repository
        this.secondaryState = secondaryState
        this.extra = extra
    }

    constructor(
        action: Function2<*, *, *>,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
        entryState: MutableState<*>,
        onDone: () -> Unit,
    ) {
        this.kind = 7
        this.target = action
        this.state = loadingState
        this.secondaryState = errorState
        this.source = entryState
        this.extra = onDone
    }

    override fun invoke(): Any {
        when (kind) {
            4 -> {
                ig.z_2.q(this.target as CoroutineScope, null, DeviceActionTask(this.source as DeviceRepository, this.extra as Context, this.state as MutableState<Boolean>, this.secondaryState as MutableIntState, null, 7), 3)
            }
            5 -> {
                ig.z_2.q(this.target as CoroutineScope, null, DeviceLoadTask(false, this.state as MutableState<Boolean>, this.source as DeviceRepository, this.secondaryState as MutableState<Boolean>, this.extra as MutableState<String?>, null), 3)
            }
            6 -> {
                openEditor(this.target as EditModel, this.source as (Any?) -> Unit, this.extra as (Any?) -> Unit, this.state as (Any?) -> Unit, this.secondaryState as (Any?) -> Unit)
            }
            7 -> {
                val loadingState = this.state as MutableState<Boolean>
                // Loading is raised and the earlier error cleared before the action starts, so an
                // old message is not shown during the new request.
                loadingState.value = true
                val errorState = this.secondaryState as MutableState<String?>
                errorState.value = null
                val entryState: State<*> = this.source as MutableState<*>
                (this.target as (Any?, Any?) -> Any?).invoke((entryState.value as EditEntry).key, StateCallbackLambda(loadingState, errorState, this.extra as () -> Unit, entryState, 7))
            }
        }
        return Unit
    }
