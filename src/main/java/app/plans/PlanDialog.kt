package app.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.billing.BillingMeDto
import app.storage.SecureSessionStore

/**
 * The profile's "Тариф" dialog: the current plan (billing/me, as the container last loaded it) with
 * its device usage. Without a session or before the plan has loaded it says so instead.
 */
@Composable
fun PlanDialog(plan: BillingMeDto?, store: SecureSessionStore, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } },
        title = { Text("Тариф") },
        text = {
            when {
                store.getAccessToken().isNullOrBlank() -> Text("Войдите в аккаунт, чтобы увидеть тариф")
                plan == null -> Text("Тариф ещё не загружен")
                else -> Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("«${plan.planName}»", style = MaterialTheme.typography.titleMedium)
                    val limit = plan.limit
                    Text(
                        if (plan.unlimited || limit == null) "Устройств: ${plan.used}" else "Устройств: ${plan.used} из $limit",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        },
    )
}
