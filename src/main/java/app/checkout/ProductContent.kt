/*
 * Renders a product screen from loading, error and product inputs, and shows exactly one of a
 * spinner, an error text, a not-found text or the full product page. The full page is a weighted
 * scrolling column followed by a fixed call to searchSuggestions below it. The scrolling column
 * holds the gallery, price, title, rating, stock, a two-tab section, a review form and the store
 * and review lists. Tab choice, the review dialog flag and the favorite toggle live in
 * caller-owned MutableState objects, which this code both reads and writes. A top row of round
 * buttons is drawn last in the outer Box, so it overlays every state.
 */
package app.checkout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.MarketplaceCartLine
import app.marketplace.ProductDto
import app.marketplace.StoreDto

/**
 * Stateless apart from the three mutable holders it is given, so the caller keeps pagerState,
 * ratingState and formState across recompositions and reacts to the values written here.
 */
@Composable
fun ProductContent(
  loading: Boolean,
  errorMessage: String?,
  product: ProductDto?,
  reviewStats: MarketplaceCartLine?,
  onAddToCart: () -> Unit,
  onFavorite: () -> Unit,
  onShare: () -> Unit,
  onWriteReview: () -> Unit,
  reviewSummary: StoreDto?,
  onOpenReviews: () -> Unit,
  reviews: List<Any>,
  onReviewClick: (Int) -> Unit,
  pagerState: MutableIntState,
  reviewSent: Boolean,
  comment: String?,
  reviewSubmitting: Boolean,
  ratingState: MutableState<Boolean>,
  onBack: () -> Unit,
  formState: MutableState<Boolean>,
  context: Context
) {
  Box(
    modifier = Modifier.fillMaxSize()
  ) {
    // Branches are tried in order, so loading wins over an error and an error wins over a missing
    // product; for example loading=true with errorMessage set shows only the spinner, and the else
    // branch can treat product as non-null.
    when {
      loading -> {
        Box(
          modifier = Modifier.fillMaxSize(),
          contentAlignment = Alignment.Center
        ) {
          CircularProgressIndicator()
        }
      }

      errorMessage != null -> {
        Text(
          text = errorMessage,
          modifier = Modifier.padding(16.dp),
          color = MaterialTheme.colorScheme.error
        )
      }

      product == null -> {
        Text(
          text = "Товар не найден",
          modifier = Modifier.padding(16.dp)
        )
      }

      else -> {
        Column(
          modifier = Modifier.fillMaxSize()
        ) {
          // weight(1f) gives this scrolling column all height left after searchSuggestions is
          // measured, so that call stays fixed below the scrolling content instead of scrolling
          // with it.
          Column(
            modifier = Modifier
              .weight(1f)
              .fillMaxWidth()
              .verticalScroll(rememberScrollState())
          ) {
            productGallery(product)
            Column(
              modifier = Modifier
                .fillMaxWidth()
                .background(AppColors2.cardBackground)
            ) {
              Column(
                modifier = Modifier
                  .padding(horizontal = AppColors2.horizontalPadding)
                  .padding(top = 16.dp, bottom = 12.dp)
              ) {
                priceBlock(product)
              }
              Row(
                modifier = Modifier
                  .fillMaxWidth()
                  .background(AppColors2.bonusBackground)
                  .padding(horizontal = AppColors2.horizontalPadding, vertical = 12.dp),
                horizontalArrangement = Arrangement.Center
              ) {
                Text(
                  text = "0 бонусов",
                  color = MaterialTheme.colorScheme.onSurface,
                  fontSize = 14.sp,
                  fontWeight = FontWeight.Normal
                )
                Icon(
                  imageVector = Icons.Outlined.Info,
                  contentDescription = null,
                  modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp),
                  tint = AppColors2.secondaryText
                )
              }
              Column(
                modifier = Modifier
                  .fillMaxWidth()
                  .padding(horizontal = AppColors2.horizontalPadding)
                  .padding(top = 20.dp, bottom = 20.dp)
              ) {
                // A null name becomes empty and surrounding blanks are removed, so a name of only
                // spaces counts as empty and skips both the title and its 12dp spacer.
                val title = product.name?.trim().orEmpty()
                if (title.isNotEmpty()) {
                  Text(
                    text = title,
                    color = AppColors2.brandText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                  )
                  Spacer(modifier = Modifier.height(12.dp))
                }
                Text(
                  text = product.description,
                  color = MaterialTheme.colorScheme.onSurface,
                  fontSize = 20.sp,
                  fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                  horizontalArrangement = Arrangement.spacedBy(4.dp),
                  verticalAlignment = Alignment.CenterVertically
                ) {
                  Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color(0xFFFFCC00)
                  )
                  // format uses the default locale, so a rating of 4.25 shows as "4.3", or with a
                  // comma where the locale's decimal mark is one.
                  Text(
                    text = "%.1f".format(product.rating),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                  )
                  Text(
                    text = "(${product.reviewCount} отзывов)",
                    color = AppColors2.secondaryText,
                    fontSize = 14.sp
                  )
                }
                // Zero or negative stock shows the out-of-stock text, and any positive count shows
                // nothing here.
                if (product.stockQuantity <= 0) {
                  Text(
                    text = "Нет в наличии",
                    modifier = Modifier.padding(top = 12.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                  )
                }
              }
            }
            Column(
              modifier = Modifier
                .fillMaxWidth()
                .background(AppColors2.sectionBackground)
            ) {
              // remember has no key, so the lambda is built once and keeps writing to the
              // pagerState object passed in on first composition.
              val onTabSelected = remember { { index: Int -> pagerState.intValue = index } }
              // The selector gets the current index and the setter, and changing intValue
              // recomposes the when below with the new tab.
              tabSelector(pagerState.intValue, onTabSelected)
              Column(
                modifier = Modifier
                  .fillMaxWidth()
                  .padding(horizontal = AppColors2.horizontalPadding)
                  .padding(bottom = 20.dp)
                  .clip(RoundedCornerShape(12.dp))
                  .background(AppColors2.cardBackground)
                  .padding(20.dp)
              ) {
                // Index 0 shows characteristics and 1 shows showReviewsSection; any other value,
                // such as 2 or -1, falls through to productTabs(0).
                when (pagerState.intValue) {
                  0 -> characteristics(product)
                  1 -> showReviewsSection(product)
                  else -> {
                    productTabs(0)
                  }
                }
              }
            }
            Column(
              modifier = Modifier.padding(horizontal = AppColors2.horizontalPadding)
            ) {
              HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
              Text(
                text = "Отзывы",
                style = MaterialTheme.typography.titleSmall
              )
              // Once reviewSent is true the thank-you line appears and the button below stays
              // disabled.
              if (reviewSent) {
                Text(
                  text = "Спасибо, отзыв отправлен.",
                  modifier = Modifier.padding(top = 8.dp),
                  color = MaterialTheme.colorScheme.primary,
                  style = MaterialTheme.typography.bodyMedium
                )
              }
              // A non-null comment is shown in the error color under the heading.
              if (comment != null) {
                Text(
                  text = comment,
                  modifier = Modifier.padding(top = 4.dp),
                  color = MaterialTheme.colorScheme.error,
                  style = MaterialTheme.typography.bodySmall
                )
              }
              // Also remembered without a key, so it keeps the first ratingState; a click only
              // sets the flag to true, and onWriteReview is not called from this button.
              val onWriteReviewClick = remember { { ratingState.value = true } }
              // Disabled while a submission is in progress or after one has been sent, which stops
              // repeat taps from raising the flag again.
              Button(
                onClick = onWriteReviewClick,
                modifier = Modifier.padding(top = 8.dp),
                enabled = !reviewSubmitting && !reviewSent
              ) {
                // The label is chosen from reviewSubmitting alone.
                reviewButtonLabel(reviewSubmitting)
              }
            }
            // reviewSummary may be null and is passed through unchanged together with the
            // open-reviews callback.
            storeHeader(reviewSummary, onOpenReviews)
            // The list is untyped, so the callee decides how each element is drawn; taps are
            // reported back as an Int through onReviewClick.
            reviewsList(reviews, onReviewClick)
            // Adds 100dp of blank space after the list, before the end of the scrolling content.
            Spacer(modifier = Modifier.height(100.dp))
          }

          // Sits outside the scrolling column, so the add-to-cart, favorite, share and
          // write-review callbacks it receives stay on screen while the page scrolls.
          searchSuggestions(product, reviewStats, onAddToCart, onFavorite, onShare, onWriteReview)
        }
      }
    }

    // Top bar drawn over the content in every state
    Row(
      modifier = Modifier
        .align(Alignment.TopStart)
        .fillMaxWidth()
        .statusBarsPadding()
        .padding(horizontal = 12.dp, vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Back is wired straight to the caller's onBack in every state, including loading and error.
      circleIconButton(onBack) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
      }
      Spacer(modifier = Modifier.weight(1f))
      // Flips formState locally and picks the filled or outlined heart from the new value;
      // onFavorite is not called by this button.
      circleIconButton({ formState.value = !formState.value }) {
        Icon(
          imageVector = if (formState.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
          contentDescription = null
        )
      }
      Spacer(modifier = Modifier.width(8.dp))
      // product can still be null here, because this row is also shown while loading, on error and
      // when nothing was found, and it is passed to shareProduct as is.
      circleIconButton({ shareProduct(context, product) }) {
        Icon(imageVector = Icons.Filled.Share, contentDescription = null)
      }
    }
  }
}
