/*
 * Provides two lazy-list items for a cart screen with nothing to show: a centred message with a
 * refresh button, and a bare refresh button. Both call load() on the given CartViewModel. Neither
 * shows progress or disables itself, so each tap calls load() again.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ScreenPadding

// Empty list state
@Composable
fun LazyItemScope.EmptyStateItem(viewModel: CartViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Нет магазинов и товаров", style = MaterialTheme.typography.bodyLarge)
        Text(text = "Попробуйте изменить поиск или категорию", style = MaterialTheme.typography.bodySmall)
        // What a refresh fetches, and how the screen leaves this state, is decided inside
        // CartViewModel.load().
        TextButton(onClick = { viewModel.load() }) {
            Text(text = "Обновить")
        }
    }
}

@Composable
fun LazyItemScope.RetryItem(viewModel: CartViewModel) {
    // Unlike the empty state's fixed 32.dp padding, this button uses the shared ScreenPadding.
    TextButton(onClick = { viewModel.load() }, modifier = Modifier.padding(ScreenPadding)) {
        Text(text = "Обновить")
    }
}
