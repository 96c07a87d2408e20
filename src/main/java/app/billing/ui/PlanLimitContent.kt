package app.billing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.billing.BillingMeDto

/** Body of SupportUtils.PlanCard: the plan name, the explanation and the device usage. */
@Composable
fun PlanLimitContent(description: String, me: BillingMeDto) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Тариф «${me.planName}»", style = MaterialTheme.typography.titleSmall)
        Text(description, style = MaterialTheme.typography.bodyMedium)
        val limit = me.limit
        Text(
            if (me.unlimited || limit == null) "Устройств: ${me.used}" else "Устройств: ${me.used} из $limit",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
