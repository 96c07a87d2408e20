package app.device.ui

// Kinds 4 to 7 of DeviceEventLambda and the constructors only they use, moved aside (not a
// first-commit file of its own): they hand their work to app.data.DeviceRepository,
// DeviceActionTask kind 7, DeviceLoadTask, app.edit.openEditor/EditModel and
// app.model.EditEntry/StateCallbackLambda, which no file of the program holds or shows the work
// of, and nothing builds these kinds. They stay here, out of the build (README).

import android.content.Context
import app.common.StateCallbackLambda
import app.data.DeviceRepository
import app.edit.openEditor
import app.model.EditEntry
import app.model.EditModel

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
        scope: ng.e_2,
        state: x0.w0_2<*>,
        repository: DeviceRepository,
        secondaryState: x0.w0_2<*>,
        extra: x0.w0_2<*>,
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
        loadingState: x0.w0_2<*>,
        errorState: x0.w0_2<*>,
        entryState: x0.w0_2<*>,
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
                ig.z_2.q(this.target as ig.w_2, null, DeviceActionTask(this.source as DeviceRepository, this.extra as Context, this.state as x0.w0_2<Boolean>, this.secondaryState as x0.c1_2, null, 7), 3)
            }
            5 -> {
                ig.z_2.q(this.target as ng.e_2, null, DeviceLoadTask(false, this.state as x0.w0_2<Boolean>, this.source as DeviceRepository, this.secondaryState as x0.w0_2<Boolean>, this.extra as x0.w0_2<String?>, null), 3)
            }
            6 -> {
                openEditor(this.target as EditModel, this.source as (Any?) -> Unit, this.extra as (Any?) -> Unit, this.state as (Any?) -> Unit, this.secondaryState as (Any?) -> Unit)
            }
            7 -> {
                val loadingState = this.state as x0.w0_2<Boolean>
                // Loading is raised and the earlier error cleared before the action starts, so an
                // old message is not shown during the new request.
                loadingState.value = true
                val errorState = this.secondaryState as x0.w0_2<String?>
                errorState.value = null
                val entryState: x0.n2_2<*> = this.source as x0.w0_2<*>
                (this.target as (Any?, Any?) -> Any?).invoke((entryState.value as EditEntry).key, StateCallbackLambda(loadingState, errorState, this.extra as () -> Unit, entryState, 7))
            }
        }
        return Unit
    }
