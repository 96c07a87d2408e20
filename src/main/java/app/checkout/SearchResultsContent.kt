/*
 * Builds a scrollable search screen with a query field, clear and cancel buttons, optional chips,
 * up to five suggestions, a category row and a results list. The typed text lives in the caller's
 * queryState, which the field both reads and writes, and each edit is also forwarded through
 * navigator.onQueryChange. Every way of choosing a target follows the same order: hide the
 * software keyboard, hand the value on, then call viewModel.dismiss(). The targets are submitting
 * from the keyboard or tapping a chip, a suggestion or a category. The results section hands its
 * work to ResultsList, which receives only its own callbacks and none of the selection path above.
 */
package app.checkout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.device.ui.LinkClickHandler

// Mode 0 renders the screen body; any other mode wraps that body in a full-screen Surface.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchResultsContent(
    mode: Int,
    listState: ScrollState,
    items: List<String>,
    suggestions: List<String>,
    results: List<String>,
    onResultClick: LinkClickHandler,
    onRetry: (Any?) -> Unit,
    onLoadMore: (Any?) -> Unit,
    onDismiss: (Any?) -> Unit,
    session: SoftwareKeyboardController?,
    viewModel: OrderDetailDto,
    repository: (String) -> Unit,
    navigator: (String) -> Unit,
    queryState: MutableState<String>,
    categories: List<String>,
    onCategoryClick: (Any?) -> Unit,
) {
    when (mode) {
        0 -> {
            // The padding modifiers come after verticalScroll, so they pad the scrolled content
            // rather than the viewport, and the 32.dp bottom padding appears only at the very end
            // of the scroll. The ScrollState comes from the caller, so the caller can read or
            // drive the scroll position.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .verticalScroll(listState)
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // Header row where weight(1f) on the field lets it take all the width the Cancel
                // button leaves.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // clip comes before background so the FieldBackground fill is cut to the 12.dp
                    // rounded corners; the reverse order would paint square corners.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(FieldBackground)
                            .padding(horizontal = 14.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // contentDescription is null, so accessibility services treat this icon as
                        // decorative.
                        Icon(
                            Icons.Default.Search,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = HintColor,
                        )
                        // A controlled field: each keystroke writes the new text back into
                        // queryState before notifying navigator, so the text shown always equals
                        // queryState.value, and without that write-back the field would keep its
                        // old text. The decorationBox draws only the inner field, so there is no
                        // placeholder. Submitting with ImeAction.Search hides the keyboard, passes
                        // the current queryState.value to repository.handle and then dismisses. An
                        // empty query is passed on as it is.
                        BasicTextField(
                            value = queryState.value,
                            onValueChange = {
                                queryState.value = it
                                navigator.onQueryChange(it)
                            },
                            modifier = Modifier.weight(1f),
                            textStyle = TextStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 16.sp,
                            ),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                session?.hide()
                                repository.handle(queryState.value)
                                viewModel.dismiss()
                            }),
                            singleLine = true,
                            cursorBrush = SolidColor(CursorColor),
                            decorationBox = { innerTextField ->
                                innerTextField()
                            },
                        )
                        // The clear button exists only while there is text. It empties queryState
                        // and reports the empty string to navigator, the same two steps as a
                        // manual edit, so the two stay in step.
                        if (queryState.value.isNotEmpty()) {
                            IconButton(
                                onClick = {
                                    queryState.value = ""
                                    navigator.onQueryChange("")
                                },
                                modifier = Modifier.size(32.dp),
                                content = ClearIconContent,
                            )
                        }
                    }
                    // Cancel hides the keyboard and dismisses without passing any query to
                    // repository.
                    TextButton(
                        onClick = {
                            session?.hide()
                            viewModel.dismiss()
                        },
                        content = CancelButtonContent,
                    )
                }
                // The whole chip block is omitted when items is empty. FlowRow wraps chips onto
                // new lines with an 8.dp gap in both directions.
                if (items.isNotEmpty()) {
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Chips follow list order, and duplicate strings each get their own chip.
                        for (s in items) {
                            Text(
                                text = s,
                                modifier = Modifier.clickable {
                                    // A chip submits its own text s rather than the field's
                                    // contents, and queryState is left unchanged.
                                    session?.hide()
                                    repository.handle(s)
                                    viewModel.dismiss()
                                },
                            )
                        }
                    }
                }
                // The section exists only when suggestions is non-empty, so its heading never
                // shows on its own.
                if (suggestions.isNotEmpty()) {
                    // Only the five most recent queries are shown.
                    val recent = suggestions.take(5)
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        Text(
                            text = "Вы искали",
                            color = HintColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(FieldBackground)
                                .padding(horizontal = 16.dp, vertical = 4.dp),
                        ) {
                            // An index loop is used rather than for-each because idx decides
                            // whether a divider follows the row.
                            for (idx in recent.indices) {
                                val entry = recent[idx]
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            session?.hide()
                                            // A tapped entry is submitted through
                                            // repository.handle in the same hide, handle, dismiss
                                            // order as a keyboard search.
                                            repository.handle(entry)
                                            viewModel.dismiss()
                                        }
                                        .padding(horizontal = 4.dp, vertical = 12.dp),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Icon(
                                        Icons.Default.History,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp),
                                        tint = HintColor,
                                    )
                                    Text(
                                        text = entry,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        fontSize = 16.sp,
                                    )
                                }
                                // Dividers go only between rows: with 3 entries, idx 0 and 1 each
                                // get one and idx 2 gets none. The 28.dp start inset equals the
                                // 18.dp icon plus the 10.dp gap.
                                if (idx < recent.size - 1) {
                                    HorizontalDivider(
                                        modifier = Modifier.padding(start = 28.dp),
                                        color = DividerColor,
                                    )
                                }
                            }
                        }
                    }
                }
                // The category section always renders, whether or not categories has entries.
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(
                        text = "ПЕРЕЙТИ В РАЗДЕЛ",
                        color = HintColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // An empty categories list always shows the loading text in place of the row,
                    // since no other empty state is drawn.
                    if (categories.isEmpty()) {
                        Text(
                            text = "Категории загружаются…",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp),
                            color = HintColor,
                            fontSize = 14.sp,
                        )
                    } else {
                        // Each category is added as its own lazy item, and LazyRow composes only
                        // the items near the visible area.
                        LazyRow(
                            modifier = Modifier.padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            for (c in categories) {
                                item {
                                    Text(
                                        text = c,
                                        modifier = Modifier.clickable {
                                            // Categories go to onCategoryClick instead of
                                            // repository.handle, but keep the same
                                            // hide-then-dismiss order around that call.
                                            session?.hide()
                                            onCategoryClick(c)
                                            viewModel.dismiss()
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
                // ResultsList is skipped when results is empty. Its third argument is passed as
                // null and the four callbacks go straight through.
                if (results.isNotEmpty()) {
                    ResultsList(
                        results,
                        Modifier.padding(top = 4.dp),
                        null,
                        onResultClick,
                        onRetry,
                        onLoadMore,
                        onDismiss,
                    )
                }
                // This 8.dp spacer adds to the 20.dp arrangement gap before it, on top of the
                // 32.dp bottom padding, so the last section ends 60.dp above the scroll end.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        else -> {
            // In this mode ScreenBackground fills the whole screen behind the body.
            Surface(modifier = Modifier.fillMaxSize(), color = ScreenBackground) {
                // The recursive call hard-codes mode 0, so the nesting is exactly one level deep
                // and every other argument passes through unchanged.
                SearchResultsContent(
                    0,
                    listState,
                    items,
                    suggestions,
                    results,
                    onResultClick,
                    onRetry,
                    onLoadMore,
                    onDismiss,
                    session,
                    viewModel,
                    repository,
                    navigator,
                    queryState,
                    categories,
                    onCategoryClick,
                )
            }
        }
    }
}
