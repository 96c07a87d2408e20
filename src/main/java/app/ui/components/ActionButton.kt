package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AccentColor
import theme.DividerColor
import theme.TextPrimary

/** A pill button; the selected one is filled with the accent colour. */
@Composable
fun ActionButton(label: String, selected: Boolean, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, if (selected) AccentColor else DividerColor),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (selected) AccentColor else Color.Transparent,
            contentColor = if (selected) Color.White else TextPrimary,
        ),
    ) {
        Text(label)
    }
}

private val actionButton: @Composable (String, Boolean, () -> Unit) -> Unit = ::ActionButton

/** ActionButton in compiled form: (label, selected, onClick, composer, changed). */
@JvmName("ActionButtonCompiled")
@Suppress("UNCHECKED_CAST")
fun ActionButton(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    (actionButton as (String, Boolean, () -> Unit, Composer, Int) -> Unit)(label, selected, onClick, composer, changed)
