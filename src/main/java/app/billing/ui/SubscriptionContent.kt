package app.billing.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.BillingActionsDto
import app.billing.BillingCatalogDto
import app.billing.BillingMeDto
import app.billing.BillingPlanDto
import app.billing.ConfirmAction
import app.billing.data.BillingRepository
import app.support.FormatUtils
import app.support.SupportUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Body of SupportUtils.SubscriptionScreen: the current plan, and, when [canUpgrade], the plan and
 * period choice with its [price] and the subscribe button. Subscribing asks for confirmation, then
 * starts the payment on the server and opens its payment page; the screen checks the payment
 * ([paymentId]) when the user comes back ([leftForPayment]).
 */
@Composable
fun SubscriptionContent(
    showPeriodSelector: Boolean,
    onBack: () -> Unit,
    me: BillingMeDto?,
    canUpgrade: Boolean,
    price: Int,
    selectedPlan: BillingPlanDto?,
    compact: Boolean,
    onSubscribeClick: (() -> Unit)?,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    showConfirm: MutableState<Boolean>,
    purchasing: MutableState<Boolean>,
    purchaseError: MutableState<String?>,
    statusMessage: MutableState<String?>,
    selectedPeriod: MutableState<String>,
    catalog: MutableState<BillingCatalogDto?>,
    billingMe: MutableState<BillingMeDto?>,
    selectedPlanId: MutableState<String>,
    planMenuExpanded: MutableState<Boolean>,
    leftForPayment: MutableState<Boolean>,
    scope: CoroutineScope,
    repository: BillingRepository,
    context: Context,
    paymentId: MutableState<String?>,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The compact form is embedded in another screen and has no header of its own.
        if (!compact) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text("Тариф", style = MaterialTheme.typography.titleLarge)
            }
        }
        if (loading.value && me == null) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        statusMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        if (me != null) {
            SupportUtils.SectionCard(modifier = Modifier.fillMaxWidth()) {
                Text("Текущий тариф: ${me.planName}", style = MaterialTheme.typography.titleSmall)
                val limit = me.limit
                Text(
                    if (me.unlimited || limit == null) "Устройств: ${me.used}" else "Устройств: ${me.used} из $limit",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            me.actions?.let { SubscriptionActions(it, billingMe, statusMessage, error, scope, repository) }
        }
        if (canUpgrade) {
            val plans = SupportUtils.filterPlans(catalog, billingMe)
            Box {
                Row(
                    Modifier.fillMaxWidth().clickable { planMenuExpanded.value = true }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(selectedPlan?.name ?: "Выберите тариф", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                }
                DropdownMenu(expanded = planMenuExpanded.value, onDismissRequest = { planMenuExpanded.value = false }) {
                    for (plan in plans) {
                        DropdownMenuItem(
                            text = { Text(plan.name) },
                            onClick = {
                                selectedPlanId.value = plan.id
                                planMenuExpanded.value = false
                            },
                        )
                    }
                }
            }
            if (showPeriodSelector) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(
                        selected = selectedPeriod.value == "month",
                        onClick = { selectedPeriod.value = "month" },
                        label = { Text("Месяц") },
                    )
                    val discount = selectedPlan?.yearlyDiscountPct ?: 0
                    FilterChip(
                        selected = selectedPeriod.value == "year",
                        onClick = { selectedPeriod.value = "year" },
                        label = { Text(if (discount > 0) "Год (−$discount%)" else "Год") },
                    )
                }
            }
            Text(
                "$price ₽ / ${if (selectedPeriod.value == "year") "год" else "мес."}",
                style = MaterialTheme.typography.headlineSmall,
            )
            purchaseError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = { if (onSubscribeClick != null) onSubscribeClick() else showConfirm.value = true },
                enabled = !purchasing.value && selectedPlan != null,
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (purchasing.value) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Оформить подписку")
                }
            }
        }
    }
    if (showConfirm.value && selectedPlan != null) {
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            title = { Text("Оформить подписку") },
            text = {
                Text(
                    "Тариф «${selectedPlan.name}», $price ₽. Подписка продлевается автоматически, " +
                        "автопродление можно отключить в настройках тарифа.",
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    showConfirm.value = false
                    startPayment(selectedPlan.id, selectedPeriod.value, purchasing, purchaseError, paymentId, leftForPayment, scope, repository, context)
                }) { Text("Оплатить") }
            },
            dismissButton = { TextButton(onClick = { showConfirm.value = false }) { Text("Отмена") } },
        )
    }
}

/**
 * Starts the payment of [planId] for [interval] with the auto-renew consent the dialog asked for,
 * keeps its id for the status check and opens the payment page; a failure is shown through
 * [purchaseError].
 */
private fun startPayment(
    planId: String,
    interval: String,
    purchasing: MutableState<Boolean>,
    purchaseError: MutableState<String?>,
    paymentId: MutableState<String?>,
    leftForPayment: MutableState<Boolean>,
    scope: CoroutineScope,
    repository: BillingRepository,
    context: Context,
) {
    purchasing.value = true
    purchaseError.value = null
    scope.launch {
        runCatching { repository.api().startPayment(planId, interval, true) }
            .onSuccess { checkout ->
                paymentId.value = checkout.paymentId
                val url = checkout.paymentUrl
                if (!url.isNullOrBlank()) {
                    leftForPayment.value = true
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    runCatching { context.startActivity(intent) }
                        .onFailure {
                            leftForPayment.value = false
                            purchaseError.value = "Не удалось открыть страницу оплаты"
                        }
                }
            }
            .onFailure { purchaseError.value = it.message ?: "Не удалось начать оплату" }
        purchasing.value = false
    }
}

/**
 * The paid subscription's actions the account allows: auto-renew off, card unlink and the refund of
 * the unused days (its amount as the account previews it). Each is asked once more; the answer is
 * the account's new billing state.
 */
@Composable
private fun SubscriptionActions(
    actions: BillingActionsDto,
    billingMe: MutableState<BillingMeDto?>,
    statusMessage: MutableState<String?>,
    error: MutableState<String?>,
    scope: CoroutineScope,
    repository: BillingRepository,
) {
    val asked = remember { mutableStateOf<ConfirmAction?>(null) }
    if (actions.canCancelAutoRenew == true) {
        OutlinedButton({ asked.value = ConfirmAction.CANCEL_AUTO_RENEW }, Modifier.fillMaxWidth()) { Text("Отключить автопродление") }
    }
    if (actions.canUnbindCard == true) {
        OutlinedButton({ asked.value = ConfirmAction.UNBIND_CARD }, Modifier.fillMaxWidth()) { Text("Отвязать карту") }
    }
    val refund = actions.refundPreview?.refundKopecks
    if (actions.canRequestRefund == true && refund != null) {
        OutlinedButton({ asked.value = ConfirmAction.REFUND }, Modifier.fillMaxWidth()) {
            Text("Вернуть " + FormatUtils.formatRubles(refund / 100) + " сейчас")
        }
    }
    val action = asked.value ?: return
    AlertDialog(
        onDismissRequest = { asked.value = null },
        text = {
            Text(when (action) {
                ConfirmAction.CANCEL_AUTO_RENEW -> "Отключить автопродление?"
                ConfirmAction.UNBIND_CARD -> "Отвязать карту?"
                ConfirmAction.REFUND -> "Вернуть деньги сейчас?"
            })
        },
        confirmButton = {
            TextButton(onClick = {
                asked.value = null
                scope.launch {
                    runCatching {
                        when (action) {
                            ConfirmAction.CANCEL_AUTO_RENEW -> repository.api().cancelAutoRenew()
                            ConfirmAction.UNBIND_CARD -> repository.api().unbindCard()
                            ConfirmAction.REFUND -> repository.api().requestRefund()
                        }
                    }.onSuccess { me ->
                        billingMe.value = me
                        val refunded = me.refund?.refundKopecks
                        statusMessage.value = when (action) {
                            ConfirmAction.CANCEL_AUTO_RENEW -> "Автопродление отключено. Тариф сохранится до конца оплаченного периода."
                            ConfirmAction.UNBIND_CARD -> "Карта отвязана, автопродление выключено."
                            ConfirmAction.REFUND -> if (refunded != null) {
                                "Возврат " + FormatUtils.formatRubles(refunded / 100) + " принят. Доступ переведён на Старт."
                            } else {
                                "Возврат принят. Доступ переведён на Старт, деньги вернутся на карту оплаты в течение 10 дней."
                            }
                        }
                    }.onFailure { error.value = it.message ?: "Не удалось выполнить действие" }
                }
            }) {
                Text(when (action) {
                    ConfirmAction.CANCEL_AUTO_RENEW -> "Отключить"
                    ConfirmAction.UNBIND_CARD -> "Отвязать"
                    ConfirmAction.REFUND -> "Вернуть и отключить доступ"
                })
            }
        },
        dismissButton = { TextButton(onClick = { asked.value = null }) { Text("Отмена") } },
    )
}
