package app.checkout

import app.model.SavedAddress

/**
 * The checkout form's state as the address sheet reads and copies it: loading, the saved addresses,
 * the address text (field 12 of the compiled copy) and the chosen saved address (field 16).
 */
data class CheckoutUiState(
    val isLoading: Boolean = false,
    val addresses: List<SavedAddress> = emptyList(),
    val address: String? = null,
    val selectedAddressId: String? = null,
) {
    companion object {
        /** copy in compiled form: (state, v0 .. v37, mask, mask2); a clear bit i of mask takes vi. */
        @Suppress("UNCHECKED_CAST")
        fun copyWith(state: CheckoutUiState, vararg args: Any?): CheckoutUiState {
            val mask = args[args.size - 2] as Int
            fun <T> pick(index: Int, current: T): T = if (mask and (1 shl index) != 0) current else args[index] as T
            return state.copy(
                isLoading = pick(0, state.isLoading),
                address = pick(12, state.address),
                selectedAddressId = pick(16, state.selectedAddressId),
            )
        }
    }
}
