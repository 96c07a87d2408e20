package app.device.ui

import app.http.UiAction

/** The regeneration detail bar's clicks; kind 0 loads the entry again (UiAction kind 15). */
class RegenClickLambda(private val viewModel: RegenViewModel, private val actions: RegenActions, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> UiAction(viewModel, actions.deviceId, actions.entryId, 15).invoke()
        }
    }
}
