package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Colours of the about/help sheets' grid rows. */
object GridRow {
    val cardBackground: Color = theme.CardBackground
    val secondary: Color = theme.SecondaryText
}

/** A top bar with the title, a back arrow and optional actions on the right. */
@Composable
fun AppTopBar(title: String, onBack: () -> Unit, actions: (@Composable RowScope.() -> Unit)?) {
    TopAppBar(
        title = { Text(title, fontWeight = FontWeight.SemiBold) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
            }
        },
        actions = { actions?.invoke(this) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = theme.CardBackground),
    )
}

/** A screen's root under the status bar, on the screen background colour. */
@Composable
fun ScreenScaffold(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.fillMaxSize().background(theme.ScreenBackground).statusBarsPadding()) {
        content()
    }
}

/** Bottom padding of scrolled content: the navigation bar's height plus 16 dp. */
@Composable
fun bottomContentPadding(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 16.dp

/** The navigation bar's height, as bottom padding. */
@Composable
fun bottomInsetPadding(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

private val bottomInsetRef: @Composable () -> Dp = ::bottomInsetPadding

/** bottomInsetPadding in compiled form. */
@Suppress("UNCHECKED_CAST")
fun bottomInset(composer: Composer): Dp = (bottomInsetRef as (Composer, Int) -> Dp)(composer, 0)

/** One numbered hint of a help card: an icon, a title and its description. */
@Composable
fun AppInfoStep(icon: ImageVector, title: String, desc: String) {
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Icon(icon, contentDescription = null, tint = theme.AccentColor, modifier = Modifier.size(22.dp))
        Column {
            Text(title, fontWeight = FontWeight.SemiBold, fontSize = 15.sp, color = theme.TextPrimary)
            Text(desc, style = MaterialTheme.typography.bodySmall, color = theme.TextSecondary)
        }
    }
}

/** A card whose title row opens and closes the content below it; it starts closed. */
@Composable
fun ExpandableHintCard(title: String, content: @Composable () -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(theme.CardBackground)
    ) {
        Row(
            Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold, color = theme.TextPrimary)
            Icon(
                if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = theme.TextSecondary,
            )
        }
        AnimatedVisibility(expanded) {
            Box(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                content()
            }
        }
    }
}

/** The gap between two hint cards. */
@Composable
fun HintCardSpacer() {
    Spacer(Modifier.height(12.dp))
}

/** A screen on a soft accent gradient that fades into the screen background. */
@Composable
fun GradientScreen(content: @Composable () -> Unit) {
    Box(
        Modifier.fillMaxSize().background(
            Brush.verticalGradient(listOf(theme.AccentColor.copy(alpha = 0.12f), theme.ScreenBackground))
        )
    ) {
        content()
    }
}

/**
 * A dialog with a title, the given content, a confirm button and "Отмена". A destructive confirm
 * is drawn in red.
 */
@Composable
fun InputDialog(
    onDismiss: () -> Unit,
    title: String,
    confirmText: String,
    destructive: Boolean = false,
    onConfirm: () -> Unit,
    content: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { content() },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(confirmText, color = if (destructive) Color(0xFFFF3B30) else theme.AccentColor)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Отмена", color = theme.TextSecondary) }
        },
    )
}
