package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import chat.ChatViewModel

/**
 * Contacts, one row each: a tap opens the contact, the buttons call, copy or share it. Null items
 * are left out; [title] is drawn above the rows when given.
 */
@Composable
fun ContactList(
    items: List<Any?>,
    title: String?,
    onOpen: (String) -> Unit,
    onCall: (String) -> Unit,
    onCopy: (String) -> Unit,
    onShare: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (title != null) {
            Text(title, style = MaterialTheme.typography.titleMedium)
        }
        items.filterNotNull().map { it.toString() }.forEach { contact ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onOpen(contact) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(contact, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                IconButton(onClick = { onCall(contact) }) { Icon(Icons.Default.Call, contentDescription = null) }
                IconButton(onClick = { onCopy(contact) }) { Icon(Icons.Default.ContentCopy, contentDescription = null) }
                IconButton(onClick = { onShare(contact) }) { Icon(Icons.Default.Share, contentDescription = null) }
            }
        }
    }
}

/** The booking form's send button: books the selected slot and, once booked, closes the form. */
class SubmitCallback(
    private val viewModel: ChatViewModel,
    private val stepState: MutableIntState,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.submitBooking {
            stepState.intValue = 0
            visibleState.value = false
        }
    }
}
