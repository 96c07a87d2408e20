/*
 * Suspend helpers load or send data through a service client or cart view model and write the
 * results into Compose state holders that the caller passes in. The loading and busy flags are set
 * before the network calls and cleared afterwards, so the UI can show progress. Several methods
 * wrap their calls in runCatching and swallow failures, which leaves the earlier state values in
 * place. The checkout submit instead reports the exception message through an error state.
 */
package app.chat

import kotlinx.coroutines.async

private class PaymentSuspendLambda {
    // Every step runs on its own; a failing step is skipped and the next one still runs.
    suspend fun loadDevices(
        repo: app.data.dto.ServiceClient,
        appContainer: app.di.AppContainer,
        openedAt: androidx.compose.runtime.MutableState<app.data.dto.ServiceEngineerSettingsDto?>,
        schedule: androidx.compose.runtime.MutableState<String?>,
        month: androidx.compose.runtime.MutableState<app.data.dto.ServiceAnalyticsDto?>,
        pendingCount: androidx.compose.runtime.MutableIntState,
    ) {
        // The returned profile is ignored, so only what fetchAndStoreProfile does as a side effect
        // counts, and a failure here still lets the settings load.
        runCatching { appContainer.authRepository().fetchAndStoreProfile() }
        runCatching {
            val settings = repo.api.engineerSettings()
            openedAt.value = settings
            // Both states change only when engineerSettings succeeds; if it fails, they keep their
            // earlier values.
            schedule.value = settings.workStartTime
        }
        // The year and month come from the app.chat.moscowZone clock, so near a month boundary
        // they can differ from the device's local month.
        val now = java.time.YearMonth.now(app.chat.moscowZone)
        runCatching {
            val analytics = repo.api.analytics(now.year, now.monthValue)
            month.value = analytics
        }
        runCatching {
            val rows = repo.api.orders()
            // The match is exact and case-sensitive, so a status of "Pending" is not counted.
            val pending = rows.count { it.status == "pending" }
            pendingCount.intValue = pending
        }
    }

    suspend fun bringIntoView(
        repo: app.data.dto.ServiceClient,
        text: String,
        status: androidx.compose.runtime.MutableState<String>,
        list: androidx.compose.runtime.MutableState<List<*>>,
        busy: androidx.compose.runtime.MutableState<Boolean>,
    ) {
        // Because runCatching catches a failed call, busy always returns to false afterwards.
        busy.value = true
        runCatching {
            val body = status.value.trim()
            repo.api.sendMessage(text, app.data.dto.ServiceChatMessageDto(body))
            // The input is cleared only after sendMessage succeeds, so a failed send keeps the
            // typed text; if messages then fails, the input is already cleared but the list is not
            // refreshed.
            status.value = ""
            val messages = repo.api.messages(text)
            list.value = messages
        }
        busy.value = false
    }

    // Loads six independent parts in parallel and combines them once all are done.
    suspend fun kotlinx.coroutines.CoroutineScope.consumeChannel(
        repo: app.checkout.CartViewModel,
        latitude: Double?,
        longitude: Double?,
        query: String,
    ): app.checkout.CartScreenState {
        // All six calls start at once in the receiver scope; if one throws, its await rethrows and
        // no screen state is built.
        val summary = async { repo.loadSummary() }
        val categories = async { repo.loadCategories() }
        val promotions = async { repo.loadPromotions() }
        val nearby = async { repo.loadNearby(latitude, longitude) }
        val popular = async { repo.loadPopular() }
        val found = async { repo.search(query) }
        return app.checkout.CartScreenState(
            summary.await(),
            categories.await(),
            promotions.await(),
            nearby.await(),
            popular.await(),
            found.await(),
        )
    }

    suspend fun launchWithFlow(
        repo: app.checkout.CartViewModel,
        submission: app.checkout.CheckoutSubmission,
        options: app.checkout.CheckoutOptions,
        context: android.content.Context,
        error: androidx.compose.runtime.MutableState<String?>,
        loading: androidx.compose.runtime.MutableState<Boolean>,
        pendingOrderId: androidx.compose.runtime.MutableState<String?>,
        status: androidx.compose.runtime.MutableState<String?>,
    ) {
        runCatching { repo.submitOrder(submission, options) }
            .onSuccess { payment ->
                val url = payment.payment.url
                val orderId = payment.order.id
                // A null, empty or whitespace-only URL is treated as missing and takes the error
                // branch.
                if (url != null && !url.isBlank()) {
                    // The order id is recorded and the submission is marked before the browser
                    // opens, so the pending order is known while payment runs elsewhere.
                    pendingOrderId.value = orderId
                    repo.markSubmitted(submission.id)
                    loading.value = false
                    status.value = "Ожидаем завершение оплаты..."
                    androidx.browser.customtabs.CustomTabsIntent.Builder().build()
                        .launchUrl(context, android.net.Uri.parse(url))
                } else {
                    error.value = "Не удалось получить ссылку на оплату"
                    loading.value = false
                }
            }
            .onFailure { e ->
                error.value = e.message ?: "Ошибка оформления"
                // Clearing status removes the waiting text; an exception without a message falls
                // back to the generic text.
                loading.value = false
                status.value = null
            }
    }

    suspend fun runCollector(
        repo: app.data.dto.ServiceClient,
        id: String,
        loading: androidx.compose.runtime.MutableState<Boolean>,
        detail: androidx.compose.runtime.MutableState<app.data.dto.ServiceOrderDetailDto?>,
        notes: androidx.compose.runtime.MutableState<String>,
        privateNotes: androidx.compose.runtime.MutableState<String>,
        done: androidx.compose.runtime.MutableState<Boolean>,
        summary: androidx.compose.runtime.MutableState<String>,
    ) {
        loading.value = true
        runCatching { repo.api.orderDetail(id) }
            .onSuccess { order ->
                detail.value = order
                // Null comments and summary become empty strings, so the text fields always hold
                // non-null values.
                notes.value = order.engineerCommentPublic ?: ""
                privateNotes.value = order.engineerNoteInternal ?: ""
                // A null isDone counts as not done.
                done.value = order.isDone == true
                summary.value = order.summary ?: ""
                loading.value = false
            }
            .onFailure { loading.value = false }
    }

    /**
     * This only reorders the arguments for MutatorMutex.mutateWith. A new caller with equal or
     * higher priority cancels the mutation already running, and otherwise the new caller is the
     * one cancelled.
     */
    suspend fun <T, R> mutateWith(
        mutex: androidx.compose.foundation.MutatorMutex,
        priority: androidx.compose.foundation.MutatePriority,
        block: suspend T.() -> R,
        receiver: T,
    ): R = mutex.mutateWith(receiver, priority, block)
}
