package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.device.codec.FilterCartridge
import app.device.codec.FilterHousing
import com.garvabex.app.data.device.DeviceDto

// Pieces of the filter setup steps that SupportUtils (FilterTypeStep, FilterValveStep,
// CardResourceScreen) calls. Written from those call sites.

@Composable
fun FilterTypeOption(type: FilterHousing, selected: Boolean) {
    Text(
        type.label,
        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun ExposedDropdownMenuBoxScope.CartridgeDropdown(
    cartridges: List<FilterCartridge>,
    selectedName: String,
    onCartridgeSelected: (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    OutlinedTextField(
        value = selectedName,
        onValueChange = {},
        readOnly = true,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        modifier = Modifier.fillMaxWidth().menuAnchor(),
    )
    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        for (cartridge in cartridges) {
            DropdownMenuItem(
                text = { Text(cartridge.cartridgeName) },
                onClick = {
                    onCartridgeSelected(cartridge.cartridgeId)
                    expanded.value = false
                },
            )
        }
    }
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

@Composable
fun ValveOption(selected: Boolean, device: DeviceDto) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            device.name,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        )
        Text(device.code, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}
