/*
 * Builds one save request from a set of Compose state holders and submits it through the
 * repository's API, suspending until the call finishes. statusState is set to true for the
 * duration and reset afterward. statusMessage ends with one of two texts, depending on whether
 * building or saving threw.
 */
package app.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.data.dto.ServiceOrderDetailDtoBody

/** Sends the entry payload to the API and records a short status message. */
internal class SaveEntryAction(
    private val repository: ServiceClient,
    private val primaryInput: MutableState<String>,
    private val secondaryInput: MutableState<String>,
    private val nameState: MutableState<String>,
    private val contactState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val extraState: MutableState<String>,
    private val tagState: MutableState<String>,
    private val countState: MutableIntState,
    private val shareState: MutableState<String>,
    private val intState: MutableIntState,
    private val quantityState: MutableIntState,
    private val amountState: MutableIntState,
    private val rateState: MutableIntState,
    private val statusState: MutableState<Boolean>,
    private val statusMessage: MutableState<String>,
) {
    suspend fun run() {
        statusState.value = true
        // Commas become dots, so a typed "12,5" parses as 12.5, and empty or non-numeric input
        // yields null rather than throwing.
        val d1 = primaryInput.value.replace(",", ".").trim().toDoubleOrNull()
        val d2 = secondaryInput.value.replace(",", ".").trim().toDoubleOrNull()
        runCatching {
            // Some text fields send null when blank, but customerNote and escalationMessage are
            // sent as they are, even when empty. The two rate fields widen ints, so 15 is sent as
            // 15.0, and validUntilDate is always null.
            val body = ServiceOrderDetailDtoBody(
                wearEstimate = nameState.value.takeIf { it.isNotBlank() },
                replacementRecommendation = contactState.value.takeIf { it.isNotBlank() },
                internalNote = noteState.value.takeIf { it.isNotBlank() },
                customerNote = extraState.value,
                escalationMessage = tagState.value,
                chartValueTotal = countState.intValue,
                chartValueShare = shareState.value.takeIf { it.isNotBlank() },
                firstPickerValue = d1,
                secondPickerValue = d2,
                validUntilDate = null,
                chartValue = intState.intValue,
                chartAmount = quantityState.intValue,
                chartRatePercent = amountState.intValue.toDouble(),
                rateDecimal = rateState.intValue.toDouble(),
            )
            repository.api.save(body)
            statusMessage.value = "Сохранено"
        }.onFailure {
            statusMessage.value = "Ошибка сохранения"
        }
        // Reached after both success and failure, because runCatching does not rethrow.
        statusState.value = false
    }
}
