package app.about

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.CardSection
import app.ui.AppTopBar
import app.ui.GridRow
import java.util.Calendar

/**
 * Шторка «О приложении».
 *
 * Содержит верхнюю панель («О приложении» + закрытие), прокручиваемый блок с названием
 * приложения, заголовком услуги, тегом (если задан) и строкой в приглушённом цвете,
 * секции «О сервисе», «Контакты», «Документы» и блок устройства, нижний блок копирайта
 * и текст «Нажмите на версию, чтобы скопировать для обращения в поддержку».
 */
@Composable
fun AboutSheetContent(
    onDismiss: () -> Unit,
    title: String,
    subtitle: String?,
    email: String,
    context: Context,
    locale: String,
    tapState: androidx.compose.runtime.MutableState<Boolean>,
) {
    // For example, with 800dp of maximum height the sheet content takes 736dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.92f),
    ) {
        // The back action is wired to onDismiss, so it closes the sheet, and no action buttons are
        // given.
        AppTopBar(
            title = "О приложении",
            onBack = onDismiss,
            actions = null,
        )

        // weight(1f) gives this column whatever height the top bar leaves, so only this part
        // scrolls. Because padding comes after verticalScroll, the padding scrolls with the
        // content, and spacedBy puts 16dp between the header, each card, the footer and the final
        // spacer.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The fixed app name is drawn in the theme's primary colour, above the
                // caller-supplied title.
                Text(
                    text = "FlowX",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.headlineMedium,
                )

                // Заголовок услуги
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Medium,
                )

                // Тег (опционально) — капсула на оранжевом фоне, padding h=10 v=4
                if (subtitle != null) {
                    // A 999dp corner radius is larger than half the tag's height, so both ends
                    // become full semicircles. clip comes before background so the orange fill
                    // takes that shape, and the padding sits inside it.
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.Medium,
                        color = Color.White,
                        modifier = Modifier
                            .clip(RoundedCornerShape(999.dp))
                            .background(Color(0xFFFF9500))
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                    )
                }

                // The same email is passed on to DeviceBlock below.
                Text(
                    text = email,
                    style = MaterialTheme.typography.bodyMedium,
                    color = GridRow.secondary,
                )
            }

            CardSection(title = "О сервисе") {
            }

            CardSection(title = "Контакты") {
                ContactsBlock(context = context)
            }

            CardSection(title = "Документы") {
                DocumentsBlock(context = context)
            }

            CardSection(title = "") {
                // Only this block receives locale and tapState, and it also gets the email shown
                // in the header.
                DeviceBlock(
                    context = context,
                    locale = locale,
                    tapState = tapState,
                    email = email,
                )
            }

            // The year is read from Calendar.getInstance() on each recomposition, so it follows
            // the device clock and default time zone rather than a fixed value.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Копирайт
                Text(
                    text = "© ${Calendar.getInstance().get(Calendar.YEAR)} ООО «Пример». Все права защищены.",
                    style = MaterialTheme.typography.bodySmall,
                    color = GridRow.secondary,
                )
                Text(
                    text = "Нажмите на версию, чтобы скопировать для обращения в поддержку.",
                    style = MaterialTheme.typography.labelSmall,
                    color = GridRow.secondary,
                )
            }

            // Below the last footer line this leaves 8dp of footer padding, a 16dp gap, this 24dp
            // spacer and 8dp of scroll padding, 56dp in all, before the end of the scroll area.
            Spacer(Modifier.height(24.dp))
        }
    }
}
