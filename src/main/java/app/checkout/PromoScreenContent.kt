/*
 * Draws the promo search results screen as one stateless composable: the caller owns the query,
 * the results, the loading and error flags, and the sort, filter-sheet and chip states, all passed
 * in as values or MutableState. The header and toolbar only write user choices back into those
 * MutableState holders or fire the given callbacks. The body below them picks exactly one of four
 * states in a fixed order: loading, then error, then empty results, then the product grid. Only
 * `results` is rendered. Sorting and filtering are never applied here, so the caller must
 * recompute `results` when the stored options change.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.ProductDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Body of the Promo screen: search header with back and cart buttons, a sort/filter toolbar,
 * then a loading skeleton, an error with retry, an empty message or the product grid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoScreenContent(
    padding: PaddingValues,
    query: String,
    results: List<ProductDto>,
    products: List<ProductDto>,
    isLoading: Boolean,
    error: String?,
    onRetry: () -> Unit,
    onItemClick: (ProductDto) -> Unit,
    onAddToCart: (ProductDto) -> Unit,
    onBack: () -> Unit,
    onCartClick: () -> Unit,
    cartCount: Int,
    cardWidth: Dp,
    sortMenuExpanded: MutableState<Boolean>,
    sortOption: MutableState<String>,
    scope: CoroutineScope,
    filterSheetState: SheetState,
    priceFilter: MutableState<Boolean>,
    brandFilter: MutableState<Boolean>,
    weeklyDealsFilter: MutableState<Boolean>,
) {
    // The caller's padding is applied once on this outer column, so the header, the toolbar and
    // every body state are all inset by it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MarketplaceSurface)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back passes onBack straight through, so the screen performs no navigation of its
            // own.
            HeaderIconButton(onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // A read-only search bar with no text input. weight(1f) gives it all the width left
            // between the back and cart buttons.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(MarketplaceSurfaceMuted)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Filled.Search,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MarketplaceTextSecondary
                )
                // With weight(1f), maxLines = 1 and ellipsis, a long query stays on one line
                // inside the bar and is cut off with "…".
                Text(
                    text = query,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The Box stacks the badge over the cart button. The badge is declared second, so it
            // is drawn on top, aligned to the top-end corner.
            Box {
                IconButton(onClick = onCartClick) {
                    Icon(Icons.Filled.ShoppingCart, contentDescription = null)
                }
                // A zero or negative count hides the badge entirely. For example, 7 shows "7" and
                // 150 shows "99".
                if (cartCount > 0) {
                    // Badge shows at most 99
                    Text(
                        text = (if (cartCount > 99) 99 else cartCount).toString(),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 4.dp, end = 2.dp)
                            .clip(CircleShape)
                            .background(Color(0xFFFF3B30))
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        color = MarketplaceSurface,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // The toolbar has a fixed 56dp height and scrolls horizontally, so the chips can run past
        // the screen edge. rememberScrollState keeps the scroll offset across recompositions.
        Row(
            modifier = Modifier
                .height(56.dp)
                .background(MarketplaceSurface)
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This Box is the anchor for the dropdown, so the menu opens next to the sort button
            // rather than at the toolbar's start.
            Box {
                // A click only sets the shared flag to true. The DropdownMenu below reads that
                // flag, so the caller can also open or close the menu from outside.
                IconButton(
                    onClick = { sortMenuExpanded.value = true },
                    modifier = Modifier
                        .size(40.dp, 36.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MarketplaceSurfaceMuted)
                ) {
                    Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = null)
                }
                // Dismissing the menu by tapping outside or pressing back sets the flag to false.
                // SortMenuItems receives both the selected-option state and the expanded state.
                DropdownMenu(
                    expanded = sortMenuExpanded.value,
                    onDismissRequest = { sortMenuExpanded.value = false }
                ) {
                    SortMenuItems(sortOption, sortMenuExpanded)
                }
            }
            // SheetState.show() is a suspend function, so it needs a coroutine. Because it runs in
            // the caller's scope, the animation is tied to that scope's lifetime. The sheet itself
            // is not drawn in this function.
            IconButton(
                onClick = { scope.launch { filterSheetState.show() } },
                modifier = Modifier
                    .size(40.dp, 36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MarketplaceSurfaceMuted)
            ) {
                Icon(Icons.Filled.FilterList, contentDescription = null)
            }
            // Each chip shows the current flag and writes the new boolean back into the caller's
            // state. Nothing in this function filters `results` by these flags.
            FilterChipToggle("Цена", priceFilter.value, { priceFilter.value = it })
            FilterChipToggle("Бренд", brandFilter.value, { brandFilter.value = it })
            FilterChipToggle("Скидки недели", weeklyDealsFilter.value, { weeklyDealsFilter.value = it })
        }
        // Loading is checked first, so an error or empty list set during a load stays hidden until
        // isLoading becomes false.
        if (isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 12.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The two placeholders split the row width equally through weight(1f).
                    // aspectRatio(0.75f) makes height equal width / 0.75, so a 150dp-wide tile is
                    // 200dp tall.
                    repeat(2) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(0.75f)
                                .clip(RoundedCornerShape(12.dp))
                                .background(MarketplaceSurfaceMuted)
                        )
                    }
                }
            }
        } else if (error != null) {
            // The error text is centered on the screen. The retry button only calls onRetry, so
            // clearing the error and restarting the load are left to the caller.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = error, color = MaterialTheme.colorScheme.error)
                Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
                    Text("Повторить")
                }
            }
        } else if (results.isEmpty() && !isLoading) {
            // This message is reached only when not loading, with no error and an empty `results`
            // list. It repeats the current query inside guillemets.
            Text(
                text = "По запросу «$query» ничего не найдено",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 40.dp),
                color = MarketplaceTextSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            // The grid always has two fixed columns, whatever the screen width. The content
            // padding of 20dp sideways and 12dp top and bottom scrolls with the items, and the
            // gaps between cards come from MarketplaceGridSpacing.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(MarketplaceGridSpacing),
                horizontalArrangement = Arrangement.spacedBy(MarketplaceGridSpacing)
            ) {
                // No key is given, so items are tracked by position. If `results` is reordered,
                // cards are recomposed by index rather than following their product.
                items(results) { product ->
                    ProductCard(product, cardWidth, onItemClick, onAddToCart)
                }
            }
        }
    }
}
