package app.device.ui

import androidx.compose.runtime.MutableState
import app.marketplace.CheckoutSavedRecipient

/** Effect bodies that keep two pieces of UI state consistent, selected by [variant]. */
internal class StateSyncCoroutine(
    private val variant: Int,
    private val source: MutableState<Any?>,
    private val target: MutableState<Any>,
) {
    /**
     * For other variants, a true source clears the target, and a false source leaves it untouched.
     */
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                val state = source.value as WifiSetupState
                // Both an error and the ERROR phase are required. This only ever sets the target
                // to true and never clears it.
                if (state.error != null && state.phase == SetupPhase.ERROR) {
                    target.value = true
                }
            }
            1 -> {
                val resolvedId = source.value as CheckoutSavedRecipient?
                if (resolvedId != null) {
                    @Suppress("UNCHECKED_CAST")
                    val list = target.value as List<CheckoutSavedRecipient>
                    // The selection is no longer in the list: fall back to the list's pick.
                    if (list.none { it.id == resolvedId.id }) source.value = mf.p_2.X0(list)
                }
                // Runs after the membership check, so it also fills in a selection that started
                // null or that X0 returned as null.
                if (source.value == null) {
                    source.value = mf.p_2.X0(target.value as List<*>)
                }
            }
            else -> if (source.value as Boolean) target.value = false
        }
    }
}
