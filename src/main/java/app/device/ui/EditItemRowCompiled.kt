package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// EditItemRow in the compiled form the wizard's restart lambdas call it (composer and changed flags
// passed by hand), handed on to the source-level composable.
private val editItemRow: @Composable (String, Int, Boolean, (String) -> Unit, () -> Unit, () -> Unit) -> Unit = ::EditItemRow

@JvmName("EditItemRowCompiled")
@Suppress("UNCHECKED_CAST")
fun EditItemRow(
    name: String,
    minutes: Int,
    removable: Boolean,
    onNameChange: (String) -> Unit,
    onEditMinutes: () -> Unit,
    onRemove: () -> Unit,
    composer: Composer,
    changed: Int,
) = (editItemRow as (String, Int, Boolean, (String) -> Unit, () -> Unit, () -> Unit, Composer, Int) -> Unit)(
    name, minutes, removable, onNameChange, onEditMinutes, onRemove, composer, changed
)
