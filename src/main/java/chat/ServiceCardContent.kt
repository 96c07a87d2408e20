/*
 * Re-runs Section with its captured padding, content and defaults whenever invoked; p2 is ignored,
 * and OR-ing 1 into changed forces Section to recompose instead of skipping.
 */
package chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ServiceCardContent(
    private val padding: Float,
    private val content: f1.a_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        Section(padding, content, p1, updateChangedFlags(changed or 1), defaults)
    }
}
