package t0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import java.util.Locale

/**
 * t0.n4_2: R8-merged facade of material3 composables in compiled form (Button, TextButton,
 * OutlinedButton, IconButton, HorizontalDivider, AlertDialog, Card, MaterialTheme getters).
 * Changed/default flags keep the real parameter layout and pass unchanged; parameters that R8
 * removed are passed as null (their default bits are always set by the callers).
 */
object n4_2 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); interactionSource removed. */
    @JvmStatic fun b(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
                     elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any?,
                     composer: Composer, changed: Int, default: Int) =
        M3.button(0, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, uc(content), composer, changed, default)

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content); elevation, border, interactionSource removed. */
    @JvmStatic fun l(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
                     contentPadding: PaddingValues?, content: Any?, composer: Composer, changed: Int, default: Int) =
        M3.button(1, onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, uc(content), composer, changed, default)

    /** TextButton as called from source-level code. */
    @Composable
    fun l(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        TextButton(onClick, modifier, enabled, content = content)

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content); contentPadding, interactionSource removed. */
    @JvmStatic fun j(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
                     elevation: ButtonElevation?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) =
        M3.button(2, onClick, modifier, enabled, shape, colors, elevation, border, null, null, uc(content), composer, changed, default)

    /** IconButton(onClick, modifier, enabled, colors, content); interactionSource removed. */
    @JvmStatic fun h(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any?,
                     composer: Composer, changed: Int, default: Int) =
        M3.iconButton(onClick, modifier, enabled, colors, null, uc(content), composer, changed, default)

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic fun g(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        M3.horizontalDivider(modifier, thickness, color, composer, changed, default)

    /** HorizontalDivider with its arguments reordered by R8 and no $changed: (thickness, default, color, modifier). */
    @JvmStatic fun e(thickness: Float, default: Int, color: Long, modifier: Modifier?, composer: Composer) =
        M3.horizontalDivider(modifier, thickness, color, composer, 0, default)

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, colours, tonalElevation, properties); icon removed. */
    @JvmStatic fun a(onDismissRequest: Function0<*>, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?, title: Any?,
                     text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
                     textContentColor: Long, tonalElevation: Float, properties: DialogProperties?, composer: Composer,
                     changed: Int, changed1: Int, default: Int) =
        M3.alertDialog(onDismissRequest, uc(confirmButton), modifier, uc(dismissButton), null, uc(title), uc(text), shape,
            containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer,
            changed, changed1, default)

    /** Card(modifier, shape, colors, elevation, border, content), re-run from its restart scope. */
    @JvmStatic fun c(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
                     content: Any?, composer: Composer, changed: Int) =
        M3.card(modifier, shape, colors, elevation, border, uc(content), composer, changed, 0)

    /** MaterialTheme.colorScheme */
    @JvmStatic fun r(composer: Composer): ColorScheme = M3.colorScheme(composer)

    /** MaterialTheme.typography */
    @JvmStatic fun s(composer: Composer): Typography = M3.typography(composer)

    /** defaultLocale() of the date pickers */
    @JvmStatic fun q(composer: Composer): Locale = M3.defaultLocale(composer)
}
