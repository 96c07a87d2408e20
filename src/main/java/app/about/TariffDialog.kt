package app.about

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.billing.BillingCatalogDto
import app.billing.BillingMeDto
import app.billing.ConfirmAction
import app.navigation.AppRouter
import app.support.FormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The subscription action the tariff screen asks about once more. */
data class TariffDialogState(val action: ConfirmAction)

/** The account's device-limit exemption: a staff account is not limited. */
internal val BillingMeDto.deviceLimitExempt: Boolean? get() = isStaff

internal fun dismissTariffDialog(selectedDevice: MutableState<Int?>, dialog: MutableState<TariffDialogState?>) {
    selectedDevice.value = null
    dialog.value = null
}

@Composable
internal fun TariffDialogTitle(dialog: TariffDialogState) = Text(
    when (dialog.action) {
        ConfirmAction.CANCEL_AUTO_RENEW -> "Отключить автопродление?"
        ConfirmAction.UNBIND_CARD -> "Отвязать карту?"
        ConfirmAction.REFUND -> "Вернуть деньги сейчас?"
    }
)

@Composable
internal fun TariffDialogText(dialog: TariffDialogState, me: BillingMeDto?) = Text(
    when (dialog.action) {
        ConfirmAction.CANCEL_AUTO_RENEW -> "Тариф сохранится до конца оплаченного периода."
        ConfirmAction.UNBIND_CARD -> "Автопродление выключится вместе с картой."
        ConfirmAction.REFUND -> "Неиспользованные дни вернутся на карту, аккаунт перейдёт на ${me?.catalog?.firstOrNull { !it.paid }?.name ?: "Старт"}."
    }
)

/** Runs the asked action on the billing; the account's answer replaces its billing state. */
@Composable
internal fun TariffDialogConfirmButton(
    dialog: TariffDialogState,
    scope: CoroutineScope,
    router: AppRouter,
    selectedDevice: MutableState<Int?>,
    error: MutableState<String?>,
    status: MutableState<String?>,
    catalog: MutableState<BillingCatalogDto?>,
    dialogState: MutableState<TariffDialogState?>,
) = TextButton(onClick = {
    dismissTariffDialog(selectedDevice, dialogState)
    scope.launch {
        runCatching {
            when (dialog.action) {
                ConfirmAction.CANCEL_AUTO_RENEW -> router.repository.api().cancelAutoRenew()
                ConfirmAction.UNBIND_CARD -> router.repository.api().unbindCard()
                ConfirmAction.REFUND -> router.repository.api().requestRefund()
            }
        }.onSuccess { me ->
            router.account.value = me
            val refunded = me.refund?.refundKopecks
            status.value = when (dialog.action) {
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
    Text(when (dialog.action) {
        ConfirmAction.CANCEL_AUTO_RENEW -> "Отключить"
        ConfirmAction.UNBIND_CARD -> "Отвязать"
        ConfirmAction.REFUND -> "Вернуть и отключить доступ"
    })
}

@Composable
internal fun TariffDialogDismissButton(selectedDevice: MutableState<Int?>, dialog: MutableState<TariffDialogState?>) =
    TextButton(onClick = { dismissTariffDialog(selectedDevice, dialog) }) { Text("Отмена") }

/**
 * After a payment that succeeded at once (checkPaymentStatus): the account's plan is read again,
 * its name into [planName] and its status into [planStatus].
 */
internal suspend fun loadSubscription(
    planName: MutableState<String?>,
    error: MutableState<String?>,
    container: app.di.AppContainer,
    loading: MutableState<Boolean>,
    planStatus: MutableState<String?>,
    message: MutableState<String?>,
) {
    loading.value = true
    runCatching { container.billingRepository.api.getMe() }
        .onSuccess { planName.value = it.planName; planStatus.value = it.status }
        .onFailure { error.value = it.message ?: "Не удалось загрузить тариф" }
    loading.value = false
}
