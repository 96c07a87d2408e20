package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * A search field over a row of filter chips ([filters], shown by their text). Typing hands the
 * text to [onSearchChange], a chip hands its filter (null when it is unmarked again) to
 * [onFilterChange]; either change clears the selection through [onSelectedChange]. The keyboard's
 * Done runs [onDone].
 */
@Composable
fun FilterPanel(
    filters: List<*>,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    onDone: KeyboardActionScope.() -> Unit,
    onSelectedChange: (Any?) -> Unit,
    onSearchChange: (Any?) -> Unit,
    onFilterChange: (Any?) -> Unit,
) {
    var query by rememberSaveable { mutableStateOf("") }
    var filter by remember { mutableStateOf<Any?>(null) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = {
                query = it
                onSearchChange(it)
                onSelectedChange(null)
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(placeholder ?: "Поиск") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = onDone),
        )
        if (filters.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                items(filters) { item ->
                    FilterChip(
                        selected = item == filter,
                        onClick = {
                            filter = if (item == filter) null else item
                            onFilterChange(filter)
                            onSelectedChange(null)
                        },
                        label = { Text(item.toString()) },
                    )
                }
            }
        }
    }
}
