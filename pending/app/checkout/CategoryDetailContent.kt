/*
 * Renders a category detail screen from the values passed in at construction, choosing one of
 * three states in order: an error view when there is an error and no category, a centered spinner
 * while the category is still null, and otherwise the venue card, a tab row and the body of the
 * selected tab. The selected tab lives in the shared tabsCount state. The tab row writes to it and
 * the body reads it, so a tap recomposes the body. invoke must be called inside a composition.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.OrderDto
import app.marketplace.StoreDto
import handlers.k1_2

/**
 * Every value is read only inside invoke. tabsCount and selectedTab are the only values it writes.
 */
class CategoryDetailContent(
    val error: String?,
    val category: StoreDto?,
    val page: Int,
    val onRetry: () -> Unit,
    val onBackClick: () -> Unit,
    val tabsCount: MutableIntState,
    val mainProduct: List<OrderDto>,
    val isLoading: Boolean,
    val title: (OrderDto) -> Unit,
    val screenHeight: k1_2,
    val todayOrdersCount: Boolean,
    val totalOrders: String?,
    val selectedProduct: Boolean,
    val selectedTab: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            // Branch order matters. An error with a non-null category falls through to the full
            // content and the error text is not shown.
            when {
                error != null && category == null -> {
                    Column(
                        modifier = Modifier.padding(16.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The back button calls onRetry, the same callback the content branch
                            // passes as onCategoryClick.
                            BackButton(onRetry, null) {
                                Text(text = "← Back")
                            }
                        }
                        Text(
                            text = error,
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.padding(top = 16.dp),
                        )
                    }
                }

                // This branch is reached only when error is null, so a null category with no error
                // means loading is still in progress.
                category == null -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                    }
                }

                else -> {
                    renderVenueCard(
                        category = category,
                        page = page,
                        onCategoryClick = onRetry,
                        onRetryClick = onBackClick,
                    )
                    // Reading intValue here subscribes this scope to the state, so a tab change
                    // recomposes the tab row and the body.
                    val dynamicTabsCount = tabsCount.intValue
                    productTabs(
                        dynamicTabsCount = dynamicTabsCount,
                        onTabSelected = remember { { index: Int -> tabsCount.intValue = index } },
                    )
                    HorizontalDivider(color = DividerColor)

                    Box(
                        modifier = Modifier.navigationBarsPadding(),
                    ) {
                        // Index 0 shows the products, 1 the price filter and 2 the reviews. Any
                        // other value, such as 3, leaves the box empty.
                        when (tabsCount.intValue) {
                            0 -> ProductList(
                                products = mainProduct,
                                showViewMore = isLoading,
                                onProductClick = title,
                            )
                            1 -> priceFilter(
                                category = category,
                                scope = screenHeight,
                            )
                            2 -> {
                                // Each retry increments selectedTab, for example from 4 to 5, so
                                // readers of that state see a new value even when the same retry
                                // repeats.
                                val onRetryReviews = remember { { selectedTab.value = selectedTab.value + 1 } }
                                showReviewsSection(
                                    isLoading = todayOrdersCount,
                                    error = totalOrders,
                                    reviews = selectedProduct,
                                    onRetry = onRetryReviews,
                                )
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
