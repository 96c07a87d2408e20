/*
 * Restarts ShopScreens.sectionHeader with the stored text and size, passing the stored flags with
 * bit 0 set so the restarted call is redone rather than skipped; the changed argument is ignored.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that invokes [ShopScreens.sectionHeader] again.
 */
class TextSizeContent(
    val text: String,
    val size: Float,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ShopScreens.sectionHeader(
            text,
            size,
            composer,
            updateChangedFlags(changedFlags or 0x1),
        )
    }
}
