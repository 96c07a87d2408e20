/*
 * Implements a one-argument callback that writes into a single MutableState, with the constructor
 * index choosing how the incoming value is cast or reshaped before it is stored, so one class can
 * serve many different input callbacks.
 */
package app.about

import androidx.compose.runtime.MutableState
import app.push.Analytics
import app.push.AnalyticsEvent
import app.model.Entry
import androidx.compose.ui.focus.FocusState

/**
 * Общий обработчик, записывающий полученное значение в [state];
 * [index] выбирает вариант преобразования.
 */
class SetStateLambda(
    private val index: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Each branch casts value to the type its index expects, so a value of another type throws
        // ClassCastException, and any unlisted index, such as 3, falls to the String cast.
        when (index) {
            0 -> state.value = EntrySelection(value as Entry)
            // Оставляем только цифры, не более шести
            1, 2 -> {
                val digits = (value as String).filter { it.isDigit() }
                // For example, "12-34 56 789" filters to "123456789" and is stored as "123456".
                state.value = digits.take(6)
            }
            4 -> state.value = (value as FocusState).b()
            11, 17, 19, 26, 27 -> state.value = value as List<*>
            12 -> {
                val orderId = value as String
                // Index 12 stores false, and the order id goes only into the analytics event.
                state.value = false
                Analytics.events.tryEmit(AnalyticsEvent("marketplace_store_new_order", orderId))
            }
            18, 25 -> state.value = value as Boolean
            20, 28 -> state.value = value as String?
            else -> state.value = value as String
        }
    }
}
