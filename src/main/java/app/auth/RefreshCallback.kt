/*
 * A no-argument callback bound to a PermissionsViewModel. Variant 0 clears isRequestPending via
 * state.k only while the prompt is visible; every other variant calls refresh().
 */
package app.auth

import kotlin.jvm.internal.Lambda

class RefreshCallback(val viewModel: PermissionsViewModel, val variant: Int) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                val state = viewModel.uiState
                val value = state.value
                if (value.isPromptVisible) {
                    state.k(null, value.copy(isRequestPending = false))
                }
            }
            1 -> viewModel.refresh()
            else -> viewModel.refresh()
        }
    }
}
