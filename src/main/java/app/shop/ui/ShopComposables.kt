package app.shop.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Slot contents of the shop settings sheet: the labels of its five fields (name, description,
 * address, phone, email) and the save and logout button bodies.
 */
@Suppress("UNCHECKED_CAST")
internal object ShopComposables {
    val FirstInputLabel: @Composable () -> Unit = { ShopScreenLambda.screen18() }
    val SecondInputLabel: @Composable () -> Unit = { ShopScreenLambda.screen19() }
    val ThirdInputLabel: @Composable () -> Unit = { ShopScreenLambda.screen20() }
    val FourthInputLabel: @Composable () -> Unit = { ShopScreenLambda.screen21() }
    val FifthInputLabel: @Composable () -> Unit = { ShopScreenLambda.screen22() }
    val SaveButtonContent = ButtonsAndCardContent.SAVE_BUTTON as @Composable RowScope.() -> Unit
    val SecurityButtonContent = ButtonsAndCardContent.LOGOUT_BUTTON as @Composable RowScope.() -> Unit
}
