package app.device.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garvabex.app.data.device.ValveBrandOptionDto

/**
 * The chips of the brand and model picker. Kind 11: one chip per brand of [items] (a list of
 * ValveBrandOptionDto), marked when it is [selected]. Kind 12: one chip per model of the brand in
 * [items] (none while no brand is chosen), marked when it equals [selected].
 */
class ChipRowContent(
    private val items: Any?,
    private val selected: Any?,
    private val onClick: Function1<*, *>,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        if (kind == 11) {
            val onBrand = onClick as (ValveBrandOptionDto) -> Unit
            for (brand in items as List<*>) {
                brand as ValveBrandOptionDto
                FilterChip(
                    selected = brand.name == (selected as ValveBrandOptionDto?)?.name,
                    onClick = { onBrand(brand) },
                    label = { Text(brand.name) },
                )
            }
        } else {
            val onModel = onClick as (String) -> Unit
            for (model in (items as ValveBrandOptionDto?)?.models.orEmpty()) {
                FilterChip(
                    selected = model == selected,
                    onClick = { onModel(model) },
                    label = { Text(model) },
                )
            }
        }
    }
}

/** The submit button's body of the brand and model picker. */
object ValveBrandSlots {
    @JvmField val submitContent: @Composable RowScope.() -> Unit = { Text("Далее") }
}
