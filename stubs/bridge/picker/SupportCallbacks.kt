package picker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

/** picker.SupportCallbacks = material3's SelectableDates, its isSelectableDate under the name isSelectable. */
@OptIn(ExperimentalMaterial3Api::class)
interface SupportCallbacks : SelectableDates {
    fun isSelectable(utcTimeMillis: Long): Boolean

    override fun isSelectableDate(utcTimeMillis: Long): Boolean = isSelectable(utcTimeMillis)

    override fun isSelectableYear(year: Int): Boolean = true
}
