/*
 * Draws the content area inside the given padding and picks the screen from the counter's value: 0
 * is chat, 1 a status view, 2 the marketplace, 3 an order sheet, 4 the profile, and anything else
 * placeholder text. The counter, the three MutableStates and the CartViewModel are shared with the
 * lambdas built here. Actions inside one screen therefore change what the next recomposition
 * shows. For example, the order action writes an id into textState, and branch 4 then reads that
 * same id.
 */
package app.device.sync

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.about.ProfileScreen
import app.auth.SecurityNavigationAction
import app.chat.ChatScreen
import app.checkout.CartViewModel
import app.checkout.MarketplaceScreen
import app.checkout.OrderSheet
import app.layout.CartCounterLambda
import app.push.AnalyticsEvent
import app.support.CharCase
import j1.b_2
import t0.q9_2

class PaddedContent(
    private val bottomPadding: Dp,
    private val loader: SecurityNavigationAction,
    private val sharedState: CartViewModel,
    private val onAction: () -> Unit,
    private val counter: MutableIntState,
    private val dataState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val textState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val layoutDirection = LocalLayoutDirection.current
        val fill = Modifier.then(d_2.c)
        val p2 = padding
        // Content screens stack bottomPadding under the full inset. A 16.dp bottom inset plus a
        // bottomPadding of 56.dp gives 72.dp at the bottom.
        val contentModifier = fill.padding(p2).padding(bottom = bottomPadding)
        // Keeps the start and end insets but drops the top inset
        val sheetModifier = fill.padding(
            start = p2.calculateStartPadding(layoutDirection),
            top = 0.dp,
            end = p2.calculateEndPadding(layoutDirection),
            bottom = p2.calculateBottomPadding() + bottomPadding,
        )
        when (counter.intValue) {
            0 -> {
                ChatScreen(contentModifier, loader)
            }
            1 -> {
                // A null event is allowed and passed on as is.
                val value = dataState.value as AnalyticsEvent?
                val clearData = remember { StateResetLambda(0, dataState) }
                // This cast needs flagState to hold a non-null Boolean whenever the counter is 1,
                // or it throws.
                val booleanValue = flagState.value as Boolean
                val clearFlag = remember { StateResetLambda(1, flagState) }
                CharCase.showStatus(contentModifier, value, clearData, booleanValue, clearFlag)
            }
            // The marketplace and the order sheet use sheetModifier, so they reach into the top
            // inset.
            2 -> {
                MarketplaceScreen(sheetModifier, sharedState)
            }
            3 -> {
                Box(modifier = sheetModifier, contentAlignment = b_2.b) {
                    // Both tab actions select tab 2 through TabScreen.
                    val tabAction = remember { StateActionLambda(counter, 1) }
                    val secondTabAction = remember { StateActionLambda(counter, 2) }
                    // The reset and order actions share textState with branch 4. Reset clears it
                    // and asks for tab 4, and order writes an id and asks for tab 4.
                    val resetAction = remember { ActionSetupLambda(textState, counter, 0) }
                    val orderAction = remember { OrderIdLambda(textState, counter, 0) }
                    OrderSheet(
                        sharedState,
                        tabAction,
                        secondTabAction,
                        resetAction,
                        orderAction,
                        CartCounterLambda(1, sharedState, counter),
                    )
                }
            }
            4 -> {
                val value = textState.value as String?
                val clearText = remember { StateResetLambda(2, textState) }
                // A fresh wrapper lambda is made each composition, but it calls the remembered
                // kind 2 reset, which sets textState to null.
                ProfileScreen(contentModifier, loader, onAction, value, { clearText() })
            }
            else -> {
                // This branch catches every counter value outside 0 to 4, negatives included.
                Box(modifier = contentModifier, contentAlignment = b_2.f) {
                    androidx.compose.material3.Text("...")
                }
            }
        }
    }
}
