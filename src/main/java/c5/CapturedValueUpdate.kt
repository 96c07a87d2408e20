package c5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import app.checkout.MarketplaceUiState

/**
 * One-argument lambdas over one captured value, chosen by [kind]:
 * 1 puts the captured text into the marketplace state as its search text,
 * 2 names the captured product as the one whose page the marketplace opens,
 * 15 marks the semantics node as an error with the captured message.
 */
class CapturedValueUpdate<T, R>(private val captured: Any?, private val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): R = when (kind) {
        1 -> (value as MarketplaceUiState).copy(searchText = captured as String) as R
        2 -> (value as MarketplaceUiState).copy(pendingProductDetailId = captured as String) as R
        15 -> {
            (value as SemanticsPropertyReceiver).error(captured as String)
            Unit as R
        }
        else -> throw IllegalArgumentException("Unknown lambda kind $kind")
    }
}
