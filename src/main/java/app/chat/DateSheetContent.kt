/*
 * Draws a date list and a recipient picker from Compose state objects that the caller owns.
 * DateSheetContent shows a spinner, a scrolling list of date strings, or both gone once loaded,
 * with any error text overlaid at the top. DateSheetHeader draws a close, title and add bar above
 * one tappable row per recipient. Taps write straight into the caller's states (selected,
 * sheetOpen, addRecipientOpen), so the caller's UI recomposes from those writes.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.CheckoutSavedRecipient
import app.ui.AccentColor
import app.ui.MutedTextColor

@Composable
fun DateSheetContent(
    padding: PaddingValues,
    loading: MutableState<Boolean>,
    dates: State<List<String>>,
    recipients: State<List<CheckoutSavedRecipient>>,
    errorMessage: MutableState<String?>
) {
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // The spinner needs both conditions, so a reload with dates already present keeps the old
        // list on screen; loading=true with two dates shows the two dates.
        if (loading.value && dates.value.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ProgressIndicatorColor)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // No key is given, so rows are tracked by position, and each date string is shown
                // exactly as stored.
                items(dates.value) { date ->
                    Text(text = date)
                }
            }
        }
        // Copying into a local lets the null check smart-cast; a MutableState property read twice
        // could not be smart-cast.
        val errorText = errorMessage.value
        // Box stacks its children in order, so this text, declared after the list or spinner,
        // draws over them and stays until the caller sets the state back to null.
        if (errorText != null) {
            // Toast-like message pinned to the top of the screen
            Text(
                text = errorText,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp)
                    .background(Color.Black.copy(alpha = 0.92f), RoundedCornerShape(50))
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            )
        }
    }
}

/**
 * As a ColumnScope extension it can only be called inside a Column's content.
 */
@Composable
fun ColumnScope.DateSheetHeader(
    sheetOpen: MutableState<Boolean>,
    addRecipientOpen: MutableState<Boolean>,
    recipients: State<List<CheckoutSavedRecipient>>,
    selected: MutableState<CheckoutSavedRecipient?>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Closing only writes false; the current selection is kept.
            IconButton(onClick = { sheetOpen.value = false }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
            Text(text = "Получатель", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            // This only raises addRecipientOpen and leaves the sheet open.
            IconButton(onClick = { addRecipientOpen.value = true }) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
        HorizontalDivider()
        // A plain loop composes every recipient at once; an empty list leaves just the bar and one
        // divider.
        for (recipient in recipients.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The selection is written before the sheet closes, so the caller sees the
                        // choice together with the close.
                        selected.value = recipient
                        sheetOpen.value = false
                    }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the texts all leftover width, pushing the check mark to the
                // row's end.
                Column(modifier = Modifier.weight(1f)) {
                    // A blank name falls back to the same label as the title.
                    Text(
                        text = if (recipient.name.isBlank()) "Получатель" else recipient.name,
                        fontWeight = FontWeight.Medium
                    )
                    Text(text = recipient.phone, color = MutedTextColor, fontSize = 13.sp)
                }
                // Mark the currently selected recipient
                if (selected.value?.id == recipient.id) {
                    // Matching is by id, not by object, and a null selection marks no row.
                    Text(text = "✓", color = AccentColor, fontWeight = FontWeight.Bold)
                }
            }
            // Each row gets a divider below it, so n recipients show n+1 dividers.
            HorizontalDivider()
        }
    }
}
