/*
 * Wraps dialog content in a Box bounded by the Material 3 dialog minimum and maximum widths and
 * marked as a pane for accessibility services.
 */
package app.focus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.DialogMaxWidth
import androidx.compose.material3.DialogMinWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import com.garvabex.app.R

/** Контейнер диалога: ограничивает ширину и задаёт заголовок панели для специальных возможностей. */
        @Composable
        private fun M3CDialog(
            modifier: Modifier,
            content: @Composable () -> Unit,
        ) {
            val dialogPaneDescription = stringResource(R.string.m3c_dialog)
            // propagateMinConstraints passes the minimum width down, so the content is at least as
            // wide as the dialog minimum. mergeDescendants = false keeps the children as separate
            // accessibility nodes under the pane title.
            Box(
                modifier = modifier
                    .sizeIn(minWidth = DialogMinWidth, maxWidth = DialogMaxWidth)
                    .then(Modifier.semantics(mergeDescendants = false) { paneTitle = dialogPaneDescription }),
                propagateMinConstraints = true,
            ) {
                // Content is drawn inside the width bounds set above.
                content()
            }
        }
