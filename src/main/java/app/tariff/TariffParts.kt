package app.tariff

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.about.TariffDialogState
import app.billing.BillingAvailabilityDto
import app.billing.BillingCatalogDto
import app.billing.BillingMeDto
import app.billing.ConfirmAction
import app.support.FormatUtils
import app.support.SupportUtils

// The tariff screen's parts (app.about.TariffContent).

/** The account's plan and how many of its device slots are used. */
@Composable
fun CurrentTariffSummary(me: BillingMeDto) {
    Text("Текущий тариф: ${me.planName}", style = MaterialTheme.typography.titleSmall)
    val limit = me.limit
    Text(
        if (me.unlimited || limit == null) "Устройств: ${me.used}" else "Устройств: ${me.used} из $limit",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
fun TariffCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) = SupportUtils.SectionCard(modifier = modifier, content = content)

/**
 * The plan and its devices, and what the paid subscription allows: auto-renew off, the card
 * unlinked, the unused days refunded; each is asked once more ([dialog]).
 */
@Composable
fun TariffDevices(me: BillingMeDto, devices: MutableState<Int?>, selectedDevice: MutableState<Int?>, dialog: MutableState<TariffDialogState?>) {
    CurrentTariffSummary(me)
    val actions = me.actions ?: return
    if (actions.canCancelAutoRenew == true) {
        OutlinedButton({ dialog.value = TariffDialogState(ConfirmAction.CANCEL_AUTO_RENEW) }, Modifier.fillMaxWidth()) { Text("Отключить автопродление") }
    }
    if (actions.canUnbindCard == true) {
        OutlinedButton({ dialog.value = TariffDialogState(ConfirmAction.UNBIND_CARD) }, Modifier.fillMaxWidth()) { Text("Отвязать карту") }
    }
    val refund = actions.refundPreview?.refundKopecks
    if (actions.canRequestRefund == true && refund != null) {
        OutlinedButton({ dialog.value = TariffDialogState(ConfirmAction.REFUND) }, Modifier.fillMaxWidth()) {
            Text("Вернуть " + FormatUtils.formatRubles(refund / 100) + " сейчас")
        }
    }
}

/** The plans offered, none while payments are known to be unavailable. */
fun availablePlans(availability: MutableState<BillingAvailabilityDto?>, catalog: MutableState<BillingCatalogDto?>) =
    if (availability.value?.available == false) emptyList() else catalog.value?.plans.orEmpty()
