/*
 * Packages a ProductTabs or productTabs call as a (Composer, Int) function, choosing between them
 * by mode.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ScreenActionLambda(
    private val mode: Int,
    private val index: Int,
    private val onAction: (String) -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Mode 0 calls ProductTabs and any other mode calls productTabs; both get flags with
            // the lowest bit set before updateChangedFlags.
            0 -> ProductTabs(index, onAction, composer, updateChangedFlags(flags or 1))
            else -> productTabs(index, onAction, composer, updateChangedFlags(flags or 1))
        }
    }
}
