package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val paymentSummary: @Composable (String, Double, () -> Unit, () -> Unit) -> Unit = ::PaymentSummaryContent

/** Checkout composables in compiled form. */
@Suppress("UNCHECKED_CAST")
object CheckoutScreenKt {
    /** The summary's label and amount with its two actions (confirm, cancel). */
    fun PaymentSummary(text: String, value: Double, onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) =
        (paymentSummary as (String, Double, () -> Unit, () -> Unit, Composer, Int) -> Unit)(text, value, onConfirm, onCancel, composer, changed)
}

@Composable
private fun PaymentSummaryContent(text: String, value: Double, onConfirm: () -> Unit, onCancel: () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text, style = MaterialTheme.typography.bodyLarge)
            Text(String.format("%.2f ₽", value), style = MaterialTheme.typography.titleMedium)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onCancel) { Text("Отмена") }
            Button(onClick = onConfirm) { Text("Оплатить") }
        }
    }
}
