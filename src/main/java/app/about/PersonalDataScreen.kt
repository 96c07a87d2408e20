package app.about

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.storage.SecureSessionStore

/** The personal data the app keeps for the signed-in user; a value that is not stored shows a dash. */
@Composable
fun PersonalDataScreen(
    context: Context,
    store: SecureSessionStore,
    onBack: () -> Unit,
) {
    val rows = remember(store) {
        listOf(
            "Имя" to store.getUsername(),
            "Email" to store.getUserEmail(),
            "Телефон" to store.getUserPhone(),
        )
    }
    Column(Modifier.fillMaxWidth()) {
        TopAppBar(
            title = { Text("Личные данные") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                }
            },
        )
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            for ((label, value) in rows) {
                Column {
                    Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(value?.takeIf { it.isNotBlank() } ?: "—", style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
