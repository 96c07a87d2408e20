package app.device.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Bridge: the scope's ExposedDropdownMenu member in the compiled call form DropdownMenuLambda kind 1 makes
// (t0.ExposedMenus: border and $default dropped by R8).
internal fun ExposedDropdownMenuBoxScope.ExposedDropdownMenu(expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?,
    scrollState: ScrollState?, matchTextFieldWidth: Boolean, shape: Shape?, containerColor: Long, tonalElevation: Float,
    shadowElevation: Float, content: Any?, composer: Composer, changed: Int, changed1: Int) =
    t0.ExposedMenus.menu(this, expanded, onDismissRequest, modifier, scrollState, matchTextFieldWidth, shape, containerColor,
        tonalElevation, shadowElevation, content, composer, changed, changed1)
