package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The search screen's field: its background and cursor colour
val FieldBackground = theme.AppColors.FieldBackground
val CursorColor = theme.AccentColor

// The clear button's icon inside the search field
val ClearIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Cancel, contentDescription = null, modifier = Modifier.size(18.dp), tint = HintColor)
}

// The "Отмена" text of the search screen's cancel button (ShopScreenLambda id 5)
@Suppress("UNCHECKED_CAST")
val CancelButtonContent: @Composable RowScope.() -> Unit = uncheckedContent(ShopScreenLambda.cancelText)

// A plain checkcast: a cast to a function type would also check the arity.
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedContent(f: Any): T = f as T
