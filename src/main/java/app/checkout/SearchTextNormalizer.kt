/*
 * Applies an entered code: it trims the text and, if anything remains, stores it uppercased and
 * computes an amount from the subtotal; the flag is cleared either way.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import kotlin.math.max
import kotlin.math.min

class SearchTextNormalizer(
    private val subtotal: Double,
    private val searchTextState: MutableState<String>,
    private val normalizedQuery: MutableState<String>,
    private val deliveryFeeState: MutableState<Double?>,
    private val isLoadingState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        val normalized = searchTextState.value.trim()
        // Blank text keeps the earlier code and amount. For example, a subtotal of 1000 gives
        // min(250, 100) = 100 and 200 gives min(50, 100) = 50; below 400 the 25% cap decides.
        if (normalized.isNotEmpty()) {
            normalizedQuery.value = normalized.uppercase()
            // 5% of the subtotal, at least 100, but never more than 25% of the subtotal
            deliveryFeeState.value =
                min(subtotal * 0.25, max(100.0, subtotal * 0.05))
        }
        isLoadingState.value = false
    }
}
