package t0

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

/**
 * t0.h1_2: R8 merge of material3's date picker headline semantics blocks (DatePickerHeadline,
 * DateRangePickerHeadline): the headline is a polite live region described by [description].
 */
class h1_2(@Suppress("unused") private val text: String, private val description: String, @Suppress("unused") private val kind: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Polite
        receiver.contentDescription = description
    }
}
