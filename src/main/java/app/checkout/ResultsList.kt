package app.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NorthWest
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.device.ui.LinkClickHandler

/**
 * The search screen's result lines (SearchResultsContent): a tap hands the result to
 * onResultClick and then closes the search through onDismiss; the arrow puts the result back into
 * the query (onRetry); the last button asks for more results, counting those shown (onLoadMore).
 */
@Composable
fun ResultsList(
    results: List<String>,
    modifier: Modifier,
    title: String?,
    onResultClick: LinkClickHandler,
    onRetry: (Any?) -> Unit,
    onLoadMore: (Any?) -> Unit,
    onDismiss: (Any?) -> Unit,
) {
    Column(modifier.fillMaxWidth()) {
        if (title != null) Text(title, fontWeight = FontWeight.SemiBold)
        for (result in results) {
            Row(
                Modifier.fillMaxWidth().clickable {
                    onResultClick(result)
                    onDismiss(result)
                }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(result, Modifier.weight(1f))
                IconButton(onClick = { onRetry(result) }) { Icon(Icons.Filled.NorthWest, contentDescription = null) }
            }
        }
        TextButton(onClick = { onLoadMore(results.size) }) { Text("Показать ещё") }
    }
}
