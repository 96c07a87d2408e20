/*
 * Holds the arguments of one topAppBar call and replays that call with them when invoked as a
 * (Composer, Int) function.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class LabeledTextLambda(private val text: String, private val onClick: () -> Unit, private val modifier: Modifier, private val enabled: Boolean, private val readOnly: Boolean, private val content: (Composer, Int) -> Unit, private val flags: Int, private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused. The stored flags get bit 1 set and pass through
        // updateChangedFlags, while changedFlags is passed on as is.
        topAppBar(this.text, this.onClick, this.modifier, this.enabled, this.readOnly, this.content, composer, updateChangedFlags(this.flags or 1), this.changedFlags)
    }
}
