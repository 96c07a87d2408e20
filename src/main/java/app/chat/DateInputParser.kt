package app.chat

import androidx.compose.runtime.MutableState
import app.marketplace.CheckoutSavedRecipient
import app.data.dto.BookingRepository
import kotlinx.coroutines.launch

fun parseDateInput(
    input: MutableState<String>,
    error: MutableState<String?>,
    parsedDates: MutableState<List<String>>,
    service: BookingRepository,
    userId: String,
    selected: MutableState<CheckoutSavedRecipient?>,
    status: MutableState<String?>,
    results: MutableState<List<String>>,
    busy: androidx.compose.runtime.MutableState<Boolean>,
    sheetOpen: androidx.compose.runtime.MutableState<Boolean>,
    retries: androidx.compose.runtime.MutableState<Int>,
    scope: kotlinx.coroutines.CoroutineScope,
) {
    // Blank lines and surrounding spaces are dropped, so " a\n\nb " yields ["a", "b"].
    val dates = input.value.lines().map { it.trim() }.filter { it.isNotEmpty() }
    // Only the count is checked here: zero or more than three lines set the error and launch
    // nothing.
    if (dates.isEmpty() || dates.size > 3) {
        error.value = "Укажите 1–3 даты ISO, каждая с новой строки"
        return
    }
    // Runs in the caller's scope; this function returns before the work finishes.
    scope.launch {
        // The proposal is sent by sendTransfer: the dates are its batches, the field its draft and
        // status its message; the other states go to the reload after it (saveClientForm).
        @Suppress("UNCHECKED_CAST")
        sendTransfer(
            busy, service, userId, ArrayList(dates), input, scope, parsedDates as MutableState<String>,
            selected as MutableState<String>, results as MutableState<String>, sheetOpen as MutableState<String>,
            retries as MutableState<String>, error as MutableState<String>, status,
        )
    }
}
