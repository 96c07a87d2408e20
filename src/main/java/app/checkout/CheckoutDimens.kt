package app.checkout

import androidx.compose.ui.unit.dp

/** Paddings of the checkout and marketplace lists. */
object CheckoutDimens {
    val horizontalPadding = AppColors2.horizontalPadding
    val itemSpacing = 8.dp
}

/** Horizontal padding of the marketplace screens' content. */
val ScreenHorizontalPadding = CheckoutDimens.horizontalPadding
