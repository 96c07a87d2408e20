package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.checkout.AppColors2
import app.storage.SecureSessionStore
import app.ui.AppTopBar

/** The signed-in account as the session store holds it (e-mail, role, id), with a way to manage the profile. */
@Composable
fun AccountScreen(store: SecureSessionStore, onBack: () -> Unit, onManageProfile: () -> Unit) {
    val rows = remember(store) {
        listOf(
            "Email" to store.getUserEmail(),
            "Роль" to store.getUserRole(),
            "ID" to store.getUserId(),
        )
    }
    Column(Modifier.fillMaxSize()) {
        AppTopBar("Аккаунт", onBack, null)
        Column(
            Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(14.dp))
                .background(MaterialTheme.colorScheme.surface).padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            for ((label, value) in rows) {
                Column {
                    Text(label, color = AppColors2.textSecondary, style = MaterialTheme.typography.bodySmall)
                    // A value the store does not hold shows a dash.
                    Text(value?.takeIf { it.isNotBlank() } ?: "—", style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
        Button(onClick = onManageProfile, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text("Управление профилем")
        }
    }
}
