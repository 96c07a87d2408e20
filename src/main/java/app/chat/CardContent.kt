/*
 * A composable lambda that receives a ColumnScope and renders content inside a Box padded by the
 * given values, drawing the same layout for every variant.
 */
package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The modifier field holds PaddingValues rather than a Modifier, and they are applied through
 * Modifier.padding.
 */
class CardContent(
  val modifier: PaddingValues,
  val content: @Composable () -> Unit,
  val variant: Int,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(col: ColumnScope) {
      when (variant) {
          0 -> {
              Box(Modifier.padding(modifier)) { content() }
          }
          else -> {
              Box(Modifier.padding(modifier)) { content() }
          }
      }
  }
}
