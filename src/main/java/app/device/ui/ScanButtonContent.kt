package app.device.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Label of the Bluetooth scan button: a spinner with the search text while a scan runs. */
@Composable
fun ScanButtonContent(uiState: MutableState<AddDeviceUiState>) {
    if (uiState.value.bleScanning) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
        Text("Поиск устройства…")
    } else {
        Text("Найти устройство")
    }
}
