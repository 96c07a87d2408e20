/*
 * Implements a composable lambda as a class, where variant picks a Material 3 button or a top app
 * bar each time it is invoked. Button variants wrap onClick in a StateResetAction that is built
 * with the shared state and kept by remember keyed on onClick, so it is rebuilt only when onClick
 * changes. Bar variants pass onClick straight to the navigation icon.
 */
package app.chat

import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.about.OrderKeys
import app.about.PaymentKeys
import app.common.ClickIconContent
import app.common.StateActionsContent

class ButtonContent(
  val onClick: () -> Unit,
  val state: MutableState<Boolean>,
  val variant: Int,
) : @Composable () -> Unit {
  /**
   * The two-argument form always selects variant 1, the top bar whose title is a ProfileContent.
   */
  constructor(state: MutableState<Boolean>, onClick: () -> Unit) : this(onClick, state, 1)

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun invoke() {
      // Variants 0 and 3 and any value other than 1 or 2 render a button, while 1 and 2 render a
      // top bar.
      when (variant) {
          0 -> Button(onClick = remember(onClick) {
                StateResetAction(onClick, state, 0)
            }, content = ChatButtonLabels.label)
          1 -> TopAppBar(
                title = ProfileContent(2, state),
                navigationIcon = ClickIconContent(3, onClick),
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ChatColors.topBarBackground),
            )
          // Unlike variant 1, this bar has a fixed title, shows state-driven actions and uses
          // black at 0.55 alpha as its container color.
          2 -> TopAppBar(
                title = ChatBarTitles.title,
                navigationIcon = ClickIconContent(7, onClick),
                actions = StateActionsContent(24, state),
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black.copy(alpha = 0.55f)),
            )
          3 -> Button(onClick = remember(onClick) {
                StateResetAction(onClick, state, 4)
            }, content = OrderKeys.tenthKey)
          else -> Button(onClick = remember(onClick) {
                StateResetAction(onClick, state, 5)
            }, content = PaymentKeys.fourthKey)
      }
  }
}
