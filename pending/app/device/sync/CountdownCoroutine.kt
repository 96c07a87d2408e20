/*
 * Runs as a suspending block over a shared integer state. Kind 0 feeds every EventHub.events value
 * to a kind 0 CallbackAdapter, which selects tab 0 on each non-blank string. Any other kind counts
 * the state down.
 */
package app.device.sync

import androidx.compose.runtime.MutableIntState
import app.checkout.CheckoutComponents
import app.push.EventHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownCoroutine(
    private val counter: MutableIntState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val adapter = CallbackAdapter(0, counter)
                EventHub.events.collect(adapter)
            }
            else -> {
                // Counts the value down by one every second until it reaches zero
                while (true) {
                    val s = CheckoutComponents.cardWidth
                    // The check runs before each delay, so a value of 0 or below ends the loop at
                    // once. Starting at 3, the loop sleeps three times and stops at 0.
                    if (counter.intValue <= 0) {
                        break
                    }
                    delay(1000L)
                    val s2 = CheckoutComponents.cardWidth
                    counter.intValue = counter.intValue - 1
                }
            }
        }
    }
}
