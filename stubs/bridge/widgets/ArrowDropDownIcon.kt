package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The filled ArrowDropDown icon (the date picker's year menu arrow). */
fun arrowDropDownIcon(): ImageVector = Icons.Filled.ArrowDropDown
