/*
 * Builds the tariff screen as one composable that draws from state hoisted by the caller: a
 * header, a scrollable body chosen by loading state and by tariffInfo, and a payment dialog on
 * top. Nearly every input is a MutableState, so taps here write straight into caller-owned state.
 * The period tabs, plan cards, consent checkbox and pay button all read and write the same
 * interval, selectedTariffId and autoRenewalEnabled holders. Payment and dialog handling go to
 * startPayment and the TariffDialog helpers, which get those same holders. The dialog shows
 * whenever paymentInfo holds a value.
 */
package app.about

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.BillingAvailabilityDto
import app.billing.BillingCatalogDto
import app.billing.BillingMeDto
import app.billing.BillingPlanDto
import app.checkout.PayButtonContent
import app.checkout.startPayment
import app.navigation.AppRouter
import app.support.formatPrice
import app.tariff.CurrentTariffSummary
import app.tariff.TariffCard
import app.tariff.TariffDevices
import app.tariff.availablePlans
import app.ui.components.SegmentedTabs
import app.ui.compose.AppColors
import app.device.ui.SettingsScreenContent
import kotlinx.coroutines.CoroutineScope

/**
 * Контент экрана тарифа/подключения.
 *
 * Показываем либо информацию о текущем тарифе, либо сценарий подключения
 * (выбор периода и тарифа, согласие на автопродление, оплата).
 */
@Composable
internal fun TariffContent(
    showConnect: Boolean,
    onConnectClick: () -> Unit,
    tariffInfo: BillingMeDto?,
    showPeriodSelector: Boolean,
    discountPercent: Int,
    autoRenewalTariff: BillingPlanDto?,
    hasValveFilter: Boolean,
    onFilterClick: (() -> Unit)?,
    isLoading: MutableState<Boolean>,
    errorText: MutableState<String?>,
    devices: MutableState<Int?>,
    selectedDevice: MutableState<Int?>,
    paymentInfo: MutableState<TariffDialogState?>,
    priceText: MutableState<String?>,
    interval: MutableState<String>,
    availabilityState: MutableState<BillingAvailabilityDto?>,
    tariffs: MutableState<BillingCatalogDto?>,
    selectedTariffId: MutableState<String?>,
    autoRenewalEnabled: MutableState<Boolean>,
    isPaymentPending: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    router: AppRouter,
    context: Context,
    errorState: MutableState<String?>,
) {
    // The outer column stacks a fixed header above a body that takes all the remaining height.
    Column(Modifier.fillMaxSize()) {
        // The title switches on showConnect, and the back action calls onConnectClick.
        SettingsScreenContent(
            title = if (showConnect) "Подключить тариф" else "Тариф",
            onBack = onConnectClick,
        )
        // weight(1f) gives the body the height left under the header. Scroll is applied before
        // padding, so the 16dp padding scrolls with the content instead of staying fixed. Children
        // are 14dp apart.
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // The spinner shows only while loading with no tariff yet. If a reload starts while
            // tariffInfo is already set, the old content stays on screen. If loading has ended and
            // tariffInfo is still null, the last branch shows an error.
            if (isLoading.value && tariffInfo == null) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            } else if (tariffInfo != null) {
                // The connect flow shows a read-only summary of the current tariff. The plain
                // tariff view shows the device card, which also gets paymentInfo.
                if (showConnect) {
                    CurrentTariffSummary(tariffInfo)
                } else {
                    TariffCard(Modifier.fillMaxWidth()) {
                        TariffDevices(tariffInfo, devices, selectedDevice, paymentInfo)
                    }
                }

                // The status and error lines are read into locals and drawn only when non-null, so
                // a cleared state removes the line.
                val message = priceText.value
                if (message != null) {
                    Text(
                        message,
                        color = AppColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                val error = errorText.value
                if (error != null) {
                    Text(
                        error,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                // Without the period selector, the screen skips plan choice and payment and only
                // shows the explanatory notes in the else branch.
                if (showPeriodSelector) {
                    // The yearly label shows the discount only when it is positive, with a true
                    // minus sign: 15 gives "За год −15%", and 0 gives "За год".
                    val periodOptions = listOf(
                        "Помесячно",
                        if (discountPercent > 0) "За год \u2212$discountPercent%" else "За год",
                    )
                    // The tab index is derived from interval. Only "year" selects tab 1, and any
                    // other string, "month" included, shows tab 0. Tapping writes back only "year"
                    // or "month".
                    SegmentedTabs(
                        periodOptions,
                        if (interval.value == "year") 1 else 0,
                        { index -> interval.value = if (index == 1) "year" else "month" },
                        Modifier.fillMaxWidth(),
                    )

                    // One card is drawn for each plan availablePlans builds from the availability
                    // and catalog states.
                    for (plan in availablePlans(availabilityState, tariffs)) {
                        // A null selectedTariffId matches no plan, so no card is highlighted until
                        // the user taps one.
                        val selected = plan.id == selectedTariffId.value
                        // Зачёркнутая цена: двенадцать месяцев по помесячному тарифу, если это дороже годовой оплаты
                        val monthsTotal = plan.monthlyRub * 12
                        // Example: monthlyRub 300 and yearlyRub 3000 give monthsTotal 3600. With
                        // interval "year", 3600 is struck through next to the yearly price. With
                        // "month", or when twelve months cost no more than a year, no old price
                        // shows.
                        val oldPrice =
                            if (interval.value == "year" && monthsTotal > plan.yearlyRub) monthsTotal else null
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(14.dp))
                                .background(AppColors.card)
                                .then(
                                    if (selected) {
                                        // The highlight border uses the same 14dp shape as the
                                        // clip, so it follows the rounded corners. Modifier order
                                        // matters: clip comes before background so the fill is
                                        // rounded, and clickable comes before padding so the whole
                                        // card, padding included, takes the tap.
                                        Modifier.border(
                                            2.dp,
                                            MaterialTheme.colorScheme.primary,
                                            RoundedCornerShape(14.dp),
                                        )
                                    } else {
                                        Modifier
                                    }
                                )
                                .clickable { selectedTariffId.value = plan.id }
                                .padding(14.dp)
                        ) {
                            Row(
                                Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column(Modifier.weight(1f)) {
                                    Text(
                                        plan.name,
                                        fontWeight = FontWeight.SemiBold,
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                    // A null deviceLimit means the plan has no device cap.
                                    val limit = plan.deviceLimit
                                    val devicesLabel =
                                        if (limit != null) {
                                            if (limit == 1) {
                                                "1 устройство"
                                            } else {
                                                // Russian plural forms depend on the last two
                                                // digits, so both remainders are needed.
                                                val mod100 = limit % 100
                                                val mod10 = limit % 10
                                                when {
                                                    // 11 to 14 take the genitive plural even though they
                                                    // end in 1 to 4. Example: 12 and 112 both give
                                                    // mod100 12, so "устройств".
                                                    mod100 in 11..14 -> "$limit устройств"
                                                    // Example: 21 gives mod100 21 and mod10 1, so "21
                                                    // устройство". 1 is handled above, though it would
                                                    // land here too.
                                                    mod10 == 1 -> "$limit устройство"
                                                    // Example: 3, 23 and 104 end in 2 to 4, so
                                                    // "устройства". Everything else falls to the last
                                                    // case, including 0 ("0 устройств") and 5 to 9.
                                                    mod10 in 2..4 -> "$limit устройства"
                                                    else -> "$limit устройств"
                                                }
                                            }
                                        } else {
                                            "без лимита устройств"
                                        }
                                    Text(
                                        devicesLabel,
                                        color = AppColors.textSecondary,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                                // The right column holds the price for the current interval and,
                                // when there is one, the struck-through old price below it.
                                Column(horizontalAlignment = Alignment.End) {
                                    Text(
                                        formatPrice(plan.priceFor(interval.value)),
                                        fontWeight = FontWeight.SemiBold,
                                        textAlign = TextAlign.End,
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                    if (oldPrice != null) {
                                        Text(
                                            formatPrice(oldPrice),
                                            color = Color(0xFFE53935),
                                            fontSize = 13.sp,
                                            textDecoration = TextDecoration.LineThrough,
                                            textAlign = TextAlign.End,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // The consent wording names the plan from autoRenewalTariff and states its
                    // price for the current interval. It says "каждый год" only for "year", and
                    // "каждый месяц" otherwise. When autoRenewalTariff is null, a generic sentence
                    // is used.
                    val consentText =
                        autoRenewalTariff?.let { plan ->
                            val period = if (interval.value == "year") "каждый год" else "каждый месяц"
                            "Я согласен на автоматическое продление тарифа «${plan.name}» $period на сумму " +
                                "${formatPrice(plan.priceFor(interval.value))}. " +
                                "Отменить или отвязать карту можно в любой момент."
                        } ?: "Я согласен на автоматическое продление подписки. Без согласия оплата недоступна."
                    // Tapping anywhere on the row flips consent, so the text is a tap target too.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { autoRenewalEnabled.value = !autoRenewalEnabled.value },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The checkbox and the row both write the same autoRenewalEnabled state,
                        // so either one keeps the two in step.
                        Checkbox(
                            checked = autoRenewalEnabled.value,
                            onCheckedChange = { autoRenewalEnabled.value = it },
                        )
                        // The top padding offsets the text against the checkbox in the centred
                        // row.
                        Text(
                            consentText,
                            Modifier.padding(top = 12.dp),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // The pay button is enabled only if no payment is pending, autoRenewalTariff
                    // is non-null and consent is checked. It passes all shared state holders to
                    // startPayment. The plan is autoRenewalTariff, not the card picked through
                    // selectedTariffId, though selectedTariffId is passed along as well.
                    Button(
                        onClick = {
                            startPayment(
                                autoRenewalTariff,
                                coroutineScope,
                                autoRenewalEnabled,
                                errorText,
                                isPaymentPending,
                                priceText,
                                router,
                                interval,
                                showConnect,
                                onConnectClick,
                                context,
                                errorState,
                                isLoading,
                                availabilityState,
                                tariffs,
                                selectedTariffId,
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isPaymentPending.value && autoRenewalTariff != null && autoRenewalEnabled.value,
                    ) {
                        // The button label is built elsewhere from the plan, the current tariff,
                        // the flow, the pending flag and the interval.
                        PayButtonContent(autoRenewalTariff, tariffInfo, showConnect, isPaymentPending, interval)
                    }
                    Text(
                        "Оплата картой через T\u2011Bank. Автопродление включается только с галочкой выше. " +
                            "Отключить его или отвязать карту можно здесь: тариф доработает до конца периода. " +
                            "Возврат денег сейчас сразу переводит аккаунт на Старт.",
                        color = AppColors.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    // The exempt note shows only when unlimited or deviceLimitExempt is exactly
                    // true, and a null value counts as not exempt. For other accounts the notes
                    // below apply.
                    if (tariffInfo.unlimited != true && tariffInfo.deviceLimitExempt != true) {
                        val availability = availabilityState.value
                        // A null availability is not treated as unavailable. It falls through to
                        // the plan check. The unavailable note needs an explicit available ==
                        // false.
                        if (availability != null && !availability.available) {
                            Text(
                                "Оплата временно недоступна. Можно оформить тариф в личном кабинете на сайте account.example.",
                                color = AppColors.textSecondary,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        } else if (tariffInfo.planId == "professional" || tariffInfo.planId == "business") {
                            // Only the two named plan ids get the already-paid note. Any other
                            // plan shows no note here.
                            Text(
                                "Этот тариф уже оплачен. Повторно платить за него нельзя. " +
                                    "Отменить автопродление можно в «Управлять подпиской». " +
                                    "Чтобы расширить лимит, оплатите более высокий тариф.",
                                color = AppColors.textSecondary,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    } else {
                        Text(
                            "На этом аккаунте лимит устройств не действует. Менять тариф здесь не нужно.",
                            color = AppColors.textSecondary,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                // The filter hint and button appear only in the connect flow, only when
                // hasValveFilter is set and only when a callback is provided. Without the
                // callback, neither is drawn.
                if (showConnect) {
                    if (hasValveFilter) {
                        // A local copy gives a stable non-null value to pass as onClick after the
                        // null check.
                        val onFilter = onFilterClick
                        if (onFilter != null) {
                            Text(
                                text = "Фильтр, привязанный к своему клапану, слот не занимает.",
                                modifier = Modifier.fillMaxWidth(),
                                color = AppColors.textSecondary,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            OutlinedButton(
                                onClick = onFilter,
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text("Привязать фильтр")
                            }
                        }
                    }
                }
            } else {
                // The error text shows when there is no tariff and loading has ended, with a fixed
                // fallback message if errorText is null.
                Text(errorText.value ?: "Не удалось загрузить тариф", color = AppColors.textSecondary)
            }
            // The spacer leaves extra room below the last item at the end of the scroll.
            Spacer(Modifier.height(12.dp))
        }
    }

    // The dialog is composed outside the column, so it overlays the whole screen. It shows
    // whenever paymentInfo is non-null, and paymentInfo is also handed to TariffDevices above.
    val dialog = paymentInfo.value
    if (dialog != null) {
        // Dismissing by tapping outside or pressing back and the dismiss button both go through
        // the same selectedDevice and paymentInfo pair. The confirm button gets the shared tariff,
        // price and error state it may update.
        AlertDialog(
            onDismissRequest = { dismissTariffDialog(selectedDevice, paymentInfo) },
            confirmButton = {
                TariffDialogConfirmButton(
                    dialog,
                    coroutineScope,
                    router,
                    selectedDevice,
                    errorText,
                    priceText,
                    tariffs,
                    paymentInfo,
                )
            },
            dismissButton = { TariffDialogDismissButton(selectedDevice, paymentInfo) },
            title = { TariffDialogTitle(dialog) },
            text = { TariffDialogText(dialog, tariffInfo) },
        )
    }
}
