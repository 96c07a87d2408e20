package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shape of the selection fields. */
object FieldShapes {
    val fieldShape: Shape = RoundedCornerShape(14.dp)
}

/** Callbacks of read-only selection fields: typing changes nothing, the menu picks the value. */
object FieldCallbacks {
    val onValueChange: (String) -> Unit = {}
}

@Composable
private fun DropdownTrailingIcon(expanded: Boolean) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
}

private val dropdownTrailingIcon: @Composable (Boolean) -> Unit = ::DropdownTrailingIcon

/** The open/closed arrow of a dropdown field, in compiled form, reading the field's expanded flag. */
class TrailingIconContent(private val kind: Int, private val expanded: MutableState<Boolean>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (dropdownTrailingIcon as (Boolean, Composer, Int) -> Unit)(expanded.value, composer, 0)
        }
    }
}
