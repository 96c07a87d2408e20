package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.address.AddressSuggestionLine

/** The fixed slots of SearchResultsCard (the address step): the input field's label and the button's body. */
object SearchCardSlots {
    @JvmField val inputFieldSlot: @Composable () -> Unit = { Text("Адрес") }
    @JvmField val actionButtonSlot: @Composable RowScope.() -> Unit = { Text("Далее") }
}

/** A suggestion's lines under the names SearchResultsCard reads: the main line and the optional second one. */
internal val AddressSuggestionLine.title: String get() = primaryLine
internal val AddressSuggestionLine.caption: String? get() = secondaryLine
