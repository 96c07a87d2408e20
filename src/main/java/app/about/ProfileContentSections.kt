package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The sections of ProfileContent (the class form of the profile screen), in the form it calls them.

/** The user's name and contacts at the top of the profile. */
@Composable
fun ProfileSections(userName: String, userEmail: String, userPhone: String) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(userName, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        if (userPhone.isNotBlank()) Text(userPhone, style = MaterialTheme.typography.bodyMedium)
        if (userEmail.isNotBlank()) Text(userEmail, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The frame of the optional extra section. */
@Composable
fun SettingsScreenContent(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = modifier, content = content)
}

/** The extra settings switch; it reads and writes the shared flag. */
@Composable
fun ExtraSection(extraState: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Дополнительно", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(checked = extraState.value, onCheckedChange = { extraState.value = it })
    }
}

/** The premium state; without premium, "Подробнее" raises the shared flag. */
@Composable
fun PremiumSection(isPremium: Boolean, extraState: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(if (isPremium) "Премиум подключён" else "Премиум не подключён", style = MaterialTheme.typography.bodyLarge)
        if (!isPremium) {
            TextButton(onClick = { extraState.value = true }) { Text("Подробнее") }
        }
    }
}

/** The account status code; "Подробнее" raises the shared flag. */
@Composable
fun StatusSection(statusCode: Int, extraState: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Статус: $statusCode", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        TextButton(onClick = { extraState.value = true }) { Text("Подробнее") }
    }
}

/** The plans, one selectable row each; a tap stores the plan as the selection. */
@Composable
fun PlanSection(planList: MutableState<List<String>>, planSelection: MutableState<String>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        for (plan in planList.value) {
            val selected = plan == planSelection.value
            Row(
                Modifier.fillMaxWidth()
                    .selectable(selected = selected, onClick = { planSelection.value = plan })
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null)
                Text(plan, modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
