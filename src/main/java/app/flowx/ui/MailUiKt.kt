/*
 * Supplies stateless Compose pieces for a mail screen, along with standalone helpers for recursive
 * file deletion, reading text around a selection, font weight adjustment, lazy-grid item sizing
 * and broadcasting an intent to each matching receiver. The composables keep no state of their
 * own. Callers pass in text, values and callbacks, and the styling comes from AppColors and
 * MaterialTheme. Most composables build one rounded shape and reuse it for the shadow, clip and
 * border so the edges line up. The helpers share no state and need no call order.
 */
package app.flowx.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.io.FileNotFoundException
import java.io.IOException
import java.time.Year

import me.leolin.shortcutbadger.ShortcutBadgeException

import okio.FileSystem
import okio.Path

import theme.AppColors
import com.garvabex.app.R
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem

@Composable
fun SpamNoticeRow(
    text: String,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    // One shape drives both the shadow and the button, so the shadow's corners match the 12dp
    // rounding. When disabled, the button loses its shadow and switches to
    // AppColors.AccentDisabled.
    val shape = RoundedCornerShape(12.dp)
    Button(
        onClick = onAction,
        modifier = modifier
            .fillMaxWidth()
            .then(
                // Only the enabled state casts a shadow
                if (enabled) Modifier.shadow(6.dp, shape, spotColor = AppColors.AccentShadow) else Modifier,
            ),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) AppColors.Accent else AppColors.AccentDisabled,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
    ) {
        Text(text)
    }
}

@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Modifier order matters here. The outer 20dp/40dp padding comes first so the shadow sits
    // inside it. Clip precedes background so the fill is rounded. The trailing 24dp padding insets
    // only the content, not the border.
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 40.dp)
            .shadow(8.dp, shape, spotColor = Color.Black.copy(alpha = 0.1f))
            .clip(shape)
            .background(AppColors.CardBackground)
            .border(1.dp, AppColors.CardBorder, shape)
            .padding(24.dp),
    ) {
        content()
    }
}

@Composable
fun EmptyMailState(modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(12.dp)
    // Background and border use the accent colour at 8% and 15% alpha, which gives a faint tinted
    // banner instead of a solid accent block.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.Accent.copy(alpha = 0.08f))
            .border(1.dp, AppColors.Accent.copy(alpha = 0.15f), shape)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The row aligns its children to the top, so the 1dp top padding nudges the 20dp icon down
        // to meet the first text line. A null description keeps the icon out of accessibility
        // announcements.
        Icon(
            Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(top = 1.dp),
            tint = AppColors.Accent,
        )
        Text(
            "\u041d\u0435 \u0432\u0438\u0434\u0438\u0442\u0435 \u043f\u0438\u0441\u044c\u043c\u043e? \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043f\u0430\u043f\u043a\u0443 \u00ab\u0421\u043f\u0430\u043c\u00bb \u0438\u043b\u0438 \u00ab\u041d\u0435\u0436\u0435\u043b\u0430\u0442\u0435\u043b\u044c\u043d\u0430\u044f \u043f\u043e\u0447\u0442\u0430\u00bb.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
fun TermsFooter(modifier: Modifier = Modifier) {
    // Each link text opens its address through the URI handler taken from the composition, so no
    // Context or Intent is needed here.
    val uriHandler = LocalUriHandler.current
    val linkColor = MaterialTheme.colorScheme.primary
    Column(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "\u0423\u0441\u043b\u043e\u0432\u0438\u044f \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u044f",
                modifier = Modifier.clickable { uriHandler.openUri("https://app.example/terms") },
                color = linkColor,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                "\u041f\u043e\u043b\u0438\u0442\u0438\u043a\u0430 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438",
                modifier = Modifier.clickable { uriHandler.openUri("https://app.example/privacy") },
                color = linkColor,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The year is read from Year.now() on every recomposition, using the device clock and
        // default time zone.
        Text(
            "Quillo \u00a9 ${Year.now().value}",
            modifier = Modifier.padding(top = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
fun AppLogo(modifier: Modifier = Modifier, size: Dp = 120.dp) {
    // RoundedCornerShape(15) means 15 percent of the size, so at the default 120dp the corners are
    // 18dp. With clip = false the shadow is drawn without cropping the image to that shape.
    val shape = RoundedCornerShape(15)
    Image(
        painter = painterResource(R.drawable.logo),
        contentDescription = "Quillo",
        modifier = modifier
            .size(size)
            .shadow(
                2.dp,
                shape,
                clip = false,
                ambientColor = Color.Black.copy(alpha = 0.06f),
                spotColor = Color.Black.copy(alpha = 0.1f),
            ),
    )
}

@Composable
fun MailTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    isPassword: Boolean = false,
) {
    // The same shape is used for clip, background, border and the field itself, so all four
    // outlines coincide.
    val shape = RoundedCornerShape(12.dp)
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.FieldBackground)
            .border(1.dp, AppColors.FieldBorder, shape),
        placeholder = { Text(label) },
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
        shape = shape,
        // The border is drawn by the modifier, so the field's own outline stays invisible
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = AppColors.FieldBackground,
            unfocusedContainerColor = AppColors.FieldBackground,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
        ),
    )
}

/**
 * Deletes everything under path but leaves path itself in place. A missing path counts as already
 * empty and returns without error.
 */
fun FileSystem.deleteRecursively(path: Path) {
    var firstException: IOException? = null
    val children = try {
        list(path)
    } catch (_: FileNotFoundException) {
        return
    }
    // Errors do not stop the loop. Every child is still tried, only the first IOException is kept,
    // and it is thrown once all siblings have been attempted.
    for (child in children) {
        try {
            // A directory's contents are removed before the directory itself. If that recursion
            // throws, delete(child) is skipped for that directory and the error is recorded
            // instead.
            if (metadata(child).isDirectory) deleteRecursively(child)
            delete(child)
        } catch (e: IOException) {
            if (firstException == null) firstException = e
        }
    }
    if (firstException != null) throw firstException
}

/**
 * Using selection.min and selection.max keeps a backward selection in order. A collapsed cursor
 * yields an empty string.
 */
fun TextFieldValue.getSelectedText(): AnnotatedString =
    annotatedString.subSequence(selection.min, selection.max)

/**
 * The end is clamped to the text length. For example, with 10 chars, a selection end of 8 and
 * maxChars 5, the range is 8 until 10, which is two characters.
 */
fun TextFieldValue.getTextAfterSelection(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(
        selection.max,
        minOf(selection.max + maxChars, annotatedString.text.length),
    )

/**
 * The start is clamped at zero. For example, a selection start of 3 with maxChars 5 gives 0 until
 * 3 instead of a negative index.
 */
fun TextFieldValue.getTextBeforeSelection(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(maxOf(0, selection.min - maxChars), selection.min)

fun adjustTypefaceWeight(
    config: Configuration,
    globalTypeface: Typeface?,
): Typeface? {
    // Applies only on API 31 and above, with a defined, non-zero adjustment and a typeface to base
    // it on. In every other case null is returned, meaning no adjusted typeface was built.
    if (
        Build.VERSION.SDK_INT >= 31 &&
        config.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
        config.fontWeightAdjustment != 0 &&
        globalTypeface != null
    ) {
        // For example, weight 400 with adjustment 300 gives 700. The coercion keeps extreme sums
        // inside the 1 to 1000 range, so 900 + 300 becomes 1000.
        val weight = globalTypeface.weight + config.fontWeightAdjustment
        val italic = globalTypeface.isItalic
        return Typeface.create(globalTypeface, weight.coerceIn(1, 1000), italic)
    }
    return null
}

// Height of the packed size for vertical orientation, width otherwise
fun getOrientedSize(item: LazyGridItemInfo, orientation: Orientation): Int {
    // The cast accepts only a LazyGridMeasuredItem and throws ClassCastException for any other
    // LazyGridItemInfo. toInt() keeps the low 32 bits of o, while shr 32 first moves the high 32
    // bits down.
    val size = item as LazyGridMeasuredItem
    return if (orientation == Orientation.Vertical) {
        size.o.toInt()
    } else {
        (size.o shr 32).toInt()
    }
}

@Throws(ShortcutBadgeException::class)
fun Context.sendToAllReceivers(intent: Intent) {
    // A null query result is treated as an empty list, and an empty list raises
    // ShortcutBadgeException with the intent in its message.
    val receivers: List<ResolveInfo> = this.packageManager
        .queryBroadcastReceivers(intent, 0) ?: listOf<ResolveInfo>()
    if (receivers.size == 0) throw ShortcutBadgeException("unable to resolve intent: $intent")

    for (info in receivers) {
        // Each receiver gets its own copy, so setPackage targets just that package without
        // altering the caller's intent. Null entries are skipped.
        val intent2 = Intent(intent)
        info?.run {
            intent2.setPackage(this.activityInfo.packageName)
            this@sendToAllReceivers.sendBroadcast(intent2)
        }
    }
}
