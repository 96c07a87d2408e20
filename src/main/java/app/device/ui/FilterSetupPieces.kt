package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.serialization.json.contentOrNull
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.device.codec.FilterCartridge
import app.device.codec.FilterHousing
import com.garvabex.app.data.device.DeviceDto

// Pieces of the filter setup steps that SupportUtils (FilterTypeStep, FilterValveStep,
// CardResourceScreen) calls. Written from those call sites; the option bodies are DeviceCardLambda's.

/** A filter type's card body: the first commit's DeviceCardLambda kind 0 (the id, the label's part in brackets below). */
@Composable
fun ColumnScope.FilterTypeOption(type: FilterHousing, selected: Boolean) {
    DeviceCardLambda(selected, type, 0).invoke(this, currentComposer, 0)
}

/**
 * The filter setup's cartridge dropdown: the first commit's DropdownMenuLambda kind 1. The pick goes to
 * [onCartridgeSelected], which takes the cartridge's capacity along; the menu's own resource text is not read here.
 */
@Composable
fun ExposedDropdownMenuBoxScope.CartridgeDropdown(
    cartridges: List<FilterCartridge>,
    selectedName: String,
    onCartridgeSelected: (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    val resource = remember { mutableStateOf("") }
    DropdownMenuLambda(cartridges, false, selectedName, expanded, PickState(onCartridgeSelected), resource)
        .invoke(this, currentComposer, 0)
}

/** A selection that hands each value written to [onPick]. */
private class PickState(private val onPick: (String) -> Unit) : MutableState<String> {
    override var value: String = ""
        set(picked) {
            field = picked
            onPick(picked)
        }

    override fun component1() = value

    override fun component2(): (String) -> Unit = { value = it }
}

@Composable
fun ResourcePlaceholder() {
    Text("Например, 20 000")
}

@Composable
fun ResourceInputField(resourceInput: MutableState<String>) {
    // Digits only: the resource is a whole number of litres.
    OutlinedTextField(
        value = resourceInput.value,
        onValueChange = { text -> resourceInput.value = text.filter { it.isDigit() } },
        singleLine = true,
        placeholder = { ResourcePlaceholder() },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** A valve's row in the filter's valve step: DeviceCardLambda kind 2 (name, type, a check when chosen). */
@Composable
fun ColumnScope.ValveOption(selected: Boolean, device: DeviceDto) {
    DeviceCardLambda(selected, device, 2).invoke(this, currentComposer, 0)
}

/** The valve's type as its settings name it (brand and model); null when they name none. */
val DeviceDto.typeName: String?
    get() = listOfNotNull("brandName", "modelName").mapNotNull { key ->
        (settings?.get(key) as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }
    }.joinToString(" ").ifEmpty { null }
