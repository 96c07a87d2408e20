package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shown instead of a device's details while the device is paused by the tariff: activation leads
 * to payment, and another valve that is not paused can be picked instead when one exists.
 */
@Composable
fun SubscriptionScreen(
    onActivate: () -> Unit,
    isValve: Boolean,
    hasAvailableValve: Boolean,
    onSelectAnotherValve: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            if (isValve) "Клапан неактивен по тарифу" else "Устройство неактивно по тарифу",
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            "Оплатите тариф, чтобы снова управлять устройством.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Button(onClick = onActivate, modifier = Modifier.fillMaxWidth()) { Text("Активировать") }
        if (hasAvailableValve) {
            OutlinedButton(onClick = onSelectAnotherValve, modifier = Modifier.fillMaxWidth()) {
                Text("Выбрать другой клапан")
            }
        }
    }
}
