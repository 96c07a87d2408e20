/*
 * Suppresses visibility checks so this file can call Compose runtime internals. invoke ignores its
 * incoming flags and replays OrderSummary with the id, items and amount captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart lambda: re-runs OrderSummary with the captured changed flags forced.
class CategoryListContent(
    val id: Long,
    val items: List<*>,
    val amount: Double,
    val changed: Int,
) : (Composer, Int) -> Unit {
  public override operator fun invoke(composer: Composer, flags: Int) {
    OrderSummary(id, items, amount, composer, updateChangedFlags(changed or 1))

  }

}
