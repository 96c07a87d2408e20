/*
 * Lays out the booking editor body for one tab. The tab decides which section cards appear, and
 * every card edits the same MutableState holders the caller passed in. Below the cards, a send
 * button present on every tab hands those holders to TransferSendAction. An overlay shows message
 * whenever it is non-null. The class creates no state of its own, so values entered on one tab
 * stay in the holders while another tab is shown, as long as the caller keeps the same holders.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.booking.DateTimeSectionContent
import app.booking.ExtrasSectionContent
import app.booking.SendButtonContent
import app.data.dto.ServiceClient
import kotlinx.coroutines.CoroutineScope

internal class HeaderContent(
    private val tab: HeaderTab,
    private val clientName: MutableState<String>,
    private val clientPhone: MutableState<String>,
    private val clientNote: MutableState<String>,
    private val dateField: MutableState<String>,
    private val timeField: MutableState<String>,
    private val dayState: MutableIntState,
    private val secondDay: MutableIntState,
    private val secondHour: MutableIntState,
    private val secondMinute: MutableIntState,
    private val durationText: MutableState<String>,
    private val priceText: MutableState<String>,
    private val commentText: MutableState<String>,
    private val slotCount: MutableIntState,
    private val sending: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val api: ServiceClient,
    private val message: MutableState<String?>,
) {
    /**
     * Operator invoke lets a built instance be called like a composable, as
     * HeaderContent(...)(padding). contentPadding is applied to the outer Box, so both the
     * scrolling column and the overlay are inset by it.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // Padding comes after verticalScroll, so the 16 dp margin scrolls with the content
            // instead of staying fixed at the viewport edge. spacedBy(14.dp) puts equal gaps
            // between the cards, the button and the spacer.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                when (tab) {
                    HeaderTab.FIRST -> SectionCard {
                        ClientSectionContent(clientName, clientPhone, clientNote, 0)()
                    }

                    // The SECOND tab stacks two date-time cards built from different constructors:
                    // one edits the text date and time fields together with dayState, the other
                    // edits the three integer holders.
                    HeaderTab.SECOND -> {
                        SectionCard {
                            DateTimeSectionContent(dateField, timeField, dayState)()
                        }
                        SectionCard {
                            DateTimeSectionContent(secondDay, secondHour, secondMinute, 18)()
                        }
                    }

                    HeaderTab.THIRD -> SectionCard {
                        ExtrasSectionContent(durationText, priceText, commentText, slotCount, 11)()
                    }

                    else -> {}
                }

                // A new TransferSendAction is built on every recomposition from the current
                // holders. Because enabled reads sending, the button is disabled while a send is
                // flagged, so a second tap cannot start another send.
                Button(
                    onClick = TransferSendAction(
                        scope, sending, priceText, commentText, api, clientName, clientPhone, clientNote,
                        dateField, timeField, dayState, durationText, secondDay, secondHour, secondMinute,
                        slotCount, message,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !sending.value,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
                ) {
                    // this is the Button's RowScope, passed so SendButtonContent can place its
                    // content in the button's row.
                    SendButtonContent(23, sending)(this)
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Reading message.value during composition makes the overlay recompose whenever it
            // changes, and a null value hides it.
            val text = message.value
            if (text != null) {
                // Declared after the Column, the text draws above the scrolled content and stays
                // pinned at TopCenter. RoundedCornerShape(50) means 50 percent corners, which
                // gives a pill shape. The background sits between the two paddings, so only the
                // inner padding is coloured.
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 8.dp)
                        .background(ToastBackground, RoundedCornerShape(50))
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = ToastTextColor,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
