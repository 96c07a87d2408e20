package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.bottomContentPadding
import app.ui.components.ProfileMenuRow

/**
 * The profile hub: the user's name and contacts, then one row per destination. Rows only change
 * the caller's state (destination or a dialog flag); the caller draws what they open. Rows that
 * need an account are shown only with a token.
 */
@Composable
fun ProfileContent(
    displayName: String,
    displayPhone: String,
    displayEmail: String?,
    needsVerification: Boolean,
    destination: MutableState<ProfileDest>,
    hasToken: Boolean,
    unreadCount: Int,
    showPlanDialog: MutableState<Boolean>,
    showContactDialog: MutableState<Boolean>,
    showLogoutDialog: MutableState<Boolean>,
    showSecurityDialog: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(bottom = bottomContentPadding()),
    ) {
        Text(
            text = "Профиль",
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        SectionCard {
            Text(displayName, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(displayPhone, style = MaterialTheme.typography.bodyMedium)
            if (displayEmail != null) {
                Text(displayEmail, style = MaterialTheme.typography.bodyMedium)
            }
            // A blank name, a name that is an e-mail, or no phone: the user is asked to complete the profile.
            if (needsVerification && hasToken) {
                Spacer(Modifier.height(8.dp))
                Text(
                    "Заполните имя и телефон в профиле",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        SectionCard {
            ProfileMenuRow(Icons.Outlined.Receipt, "Мои заказы", AccentBlue, { destination.value = ProfileDest.Orders })
            val notifications = if (unreadCount > 0) "Уведомления ($unreadCount)" else "Уведомления"
            ProfileMenuRow(Icons.Outlined.Notifications, notifications, AccentOrange,
                { destination.value = ProfileDest.Notifications }, showDivider = true)
            if (hasToken) {
                ProfileMenuRow(Icons.Outlined.Edit, "Редактировать профиль", AccentTeal,
                    { destination.value = ProfileDest.EditProfile }, showDivider = true)
                ProfileMenuRow(Icons.Outlined.Person, "Аккаунт", AccentIndigo,
                    { destination.value = ProfileDest.Account }, showDivider = true)
                ProfileMenuRow(Icons.Outlined.Badge, "Личные данные", AccentGray,
                    { destination.value = ProfileDest.PersonalData }, showDivider = true)
                ProfileMenuRow(Icons.Outlined.WorkspacePremium, "Тариф", AccentPurple,
                    { showPlanDialog.value = true }, showDivider = true)
                ProfileMenuRow(Icons.Outlined.Lock, "Безопасность", AccentIndigo,
                    { showSecurityDialog.value = true }, showDivider = true)
            }
        }
        Spacer(Modifier.height(16.dp))
        SectionCard {
            ProfileMenuRow(Icons.Outlined.SupportAgent, "Поддержка", AccentGreen, { destination.value = ProfileDest.Support })
            ProfileMenuRow(Icons.Outlined.MailOutline, "Связаться с нами", AccentBlue,
                { destination.value = ProfileDest.About }, showDivider = true)
            ProfileMenuRow(Icons.Outlined.Info, "О приложении", AccentGray,
                { showContactDialog.value = true }, showDivider = true)
        }
        if (hasToken) {
            Spacer(Modifier.height(16.dp))
            SectionCard {
                ProfileMenuRow(Icons.AutoMirrored.Outlined.Logout, "Выйти", AccentRed, { showLogoutDialog.value = true })
                ProfileMenuRow(Icons.Outlined.DeleteOutline, "Удалить аккаунт", AccentRed,
                    { destination.value = ProfileDest.DeleteAccount }, showDivider = true)
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}
