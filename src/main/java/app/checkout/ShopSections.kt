package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A list section's header in compiled form: the title, and the action slot at the row's end. */
object ShopSections {
    private val sectionHeaderContent: @Composable (String, Modifier?, @Composable () -> Unit) -> Unit = ::SectionHeaderRow

    @Suppress("UNCHECKED_CAST")
    fun sectionHeader(title: String, modifier: Modifier?, action: Any, composer: Composer, changed: Int) =
        (sectionHeaderContent as (String, Modifier?, Any, Composer, Int) -> Unit)(title, modifier, action, composer, changed)
}

/** The header's slots. */
object ShopScreenSlots {
    // A chevron after the section title
    val headerAction: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(20.dp), tint = HintColor)
    }
}

@Composable
private fun SectionHeaderRow(title: String, modifier: Modifier?, action: @Composable () -> Unit) {
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        action()
    }
}
