/*
 * Supplies the inner content of several buttons, each placed in a row scope. Most swap a progress
 * spinner for the label based on one flag, while the cancel and review-row variants show the
 * spinner beside the label instead.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ButtonContent2(accept: Boolean) {
    Text(if (accept) "Принять" else "Отклонить")
}

@Composable
fun RowScope.PayButtonContent(isLoading: Boolean) {
    if (isLoading) {
        // Replaces the label while loading, so the button holds only the 22dp spinner.
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
    } else {
        Text(
            "Перейти к оплате",
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
    }
}

@Composable
fun RowScope.CancelOrderButtonContent(isCancelling: Boolean) {
    if (isCancelling) {
        // Padding is applied inside the 18dp size, so the end gap shrinks the spinner's drawn area
        // rather than adding space around it.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp).padding(end = 8.dp),
            color = Color.White
        )
    }
    Text(
        if (isCancelling) "Отмена…" else "Отменить заказ",
        color = Color.White
    )
}

@Composable
fun RowScope.ReviewButtonRowContent(isSending: Boolean) {
    // A nested row with 8dp spacing keeps the spinner and label together and centres them
    // vertically.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isSending) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp))
        }
        Text("Оставить отзыв")
    }
}

@Composable
fun RowScope.ReviewButtonContent(isSending: Boolean) {
    // Unlike the row variant above, this hides the label while sending.
    if (isSending) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp))
    } else {
        Text("Оставить отзыв")
    }
}
