package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A section that opens and closes under its title: tapping the title row calls [onToggle], and the
 * [content] shows only while [expanded].
 */
@Composable
private fun TitledSectionContent(
    modifier: Modifier,
    title: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Icon(
                if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
            )
        }
        if (expanded) {
            content()
        }
    }
}

private val titledSection: @Composable (Modifier, String, Boolean, () -> Unit, @Composable () -> Unit) -> Unit =
    ::TitledSectionContent

/** TitledSection in compiled form, as its restart lambda (DeviceWizardLambda2 branch 0) calls it. */
@Suppress("UNCHECKED_CAST")
fun TitledSection(
    modifier: Modifier,
    title: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int,
) = (titledSection as (Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Unit)(
    modifier, title, expanded, onToggle, content, composer, changed,
)
