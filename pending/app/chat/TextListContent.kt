/*
 * A composable lambda class that renders a ListSection of text and items, where every variant
 * makes the same call.
 */
package app.chat

import androidx.compose.runtime.Composable
import app.dispatch.ListSection

class TextListContent(
  val text: String,
  val items: List<Any?>,
  // Change flags of the call being restarted.
  val flags: Int,
  val variant: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
      when (variant) {
          0 -> ListSection(text, items)
          else -> ListSection(text, items)
      }
  }
}
