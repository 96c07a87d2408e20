package app.flowx.ui

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.State

// x.k (ContextMenuState).a = its status as a state; x.i_2 (Status.Open).a = offset (packed)
internal val ContextMenuState.a: State<ContextMenuState.Status>
    get() = object : State<ContextMenuState.Status> {
        override val value: ContextMenuState.Status get() = this@a.status
    }
internal val ContextMenuState.Status.Open.a: Long get() = offset.packedValue
