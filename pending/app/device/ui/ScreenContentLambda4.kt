/*
 * Holds a title and subtitle and, when invoked as a composable, passes both to one of seven row
 * composables chosen by the integer variant.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import app.dispatch.ScreenUtils
import app.shop.ui.ShopScreens
import app.text.CaptionedText

/** Draws one of several title/subtitle rows, selected by [variant]. */
internal class ScreenContentLambda4(
    private val variant: Int,
    private val title: String,
    private val subtitle: String,
) {
    @Composable
    operator fun invoke() {
        // Negative variants and any above 5 all reach the else branch and get the shop
        // value-with-label row.
        when (variant) {
            0 -> ProfileScreens.InfoRow(title, subtitle)
            1 -> LabelValueRow(title, subtitle)
            2 -> LabeledValue(title, subtitle)
            3 -> ValueCaption(title, subtitle)
            4 -> ScreenUtils.LabeledRow(title, subtitle)
            5 -> CaptionedText(title, subtitle)
            else -> ShopScreens.valueWithLabel(title, subtitle)
        }
    }
}
