/*
 * Holds the arguments of a drawOffsetLine call so Compose can replay that call as a restart
 * lambda. The file-level suppression allows the call to the runtime-internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.marketplace.OrderContent
import app.marketplace.OrderDto

// Restart lambda: re-runs drawOffsetLine with fixed changed flags on recomposition.
class DetailContentLambda(
    val state: OrderContent<OrderDto>,
    val onRetry: () -> Unit,
    val content: @Composable () -> Unit,
    flags: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // variant selects the branch, and each branch forwards the same captured state, onRetry and
    // content along with the composer it was given.
    when (variant) {
      1 -> drawOffsetLine(
        state = state,
        onRetry = onRetry,
        content = content,
        composer = composer,
        changed = updateChangedFlags(57),
      )
      else -> drawOffsetLine(
        state = state,
        onRetry = onRetry,
        content = content,
        composer = composer,
        changed = updateChangedFlags(57),
      )
    }

  }

}
