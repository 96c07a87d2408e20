package app.shop.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Slot contents of the product sheet: the field labels and the save, delete and cancel button bodies.
 */
@Suppress("UNCHECKED_CAST")
internal object ShopSheetSlots {
    val titleFieldLabel: @Composable () -> Unit = { ShopScreenLambda.screen12() }
    val firstFieldLabel: @Composable () -> Unit = { ShopScreenLambda.screen13() }
    val secondFieldLabel: @Composable () -> Unit = { ShopScreenLambda.screen14() }
    val thirdFieldLabel: @Composable () -> Unit = { ShopScreenLambda.screen15() }
    val saveButtonContent = ButtonsAndCardContent.SAVE_BUTTON as @Composable RowScope.() -> Unit
    val actionButtonContent = ButtonsAndCardContent.DELETE_BUTTON as @Composable RowScope.() -> Unit
    val dismissButtonContent = ButtonsAndCardContent.DISMISS_BUTTON as @Composable RowScope.() -> Unit
}
