package app.settings

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Composable
private fun FilterChip(text: String, onClick: () -> Unit) {
    AssistChip(onClick = onClick, label = { Text(text) })
}

private val filterChip: @Composable (String, () -> Unit) -> Unit = ::FilterChip

/** A geography filter chip in compiled form. */
object FilterChips {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun chip(text: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        (filterChip as (String, () -> Unit, Composer, Int) -> Unit)(text, onClick, composer, changed)
}
