/*
 * Draws AppLogo with the stored modifier and size on every invocation, with no skip check and the
 * incoming changed flags replaced by updateChangedFlags(1).
 */
package app.auth3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.ui.AppLogo
import runtime.updateChangedFlags

class BiometricIconContent(
    private val modifier: Modifier,
    private val iconSize: Float,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AppLogo(modifier, iconSize, composer, updateChangedFlags(1))
    }
}
